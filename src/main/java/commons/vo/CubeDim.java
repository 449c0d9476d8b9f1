package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CubeDim complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="CubeDim">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="atts" type="{}OlapAttribute" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="hier" type="{}OlapHierarchy"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CubeDim", propOrder = {
    "atts",
    "hier"
})
public class CubeDim {

    // The list starts as null and is created on first access through getAtts, so reading the field
    // directly can yield null.
    protected List<OlapAttribute> atts;
    // Required by the schema but not checked here; it stays null until setHier is called or XML
    // supplies it.
    protected OlapHierarchy hier;
    // Marked required for XML, yet the setter accepts null and nothing enforces the rule in Java.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the atts property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the atts property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAtts().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OlapAttribute }
     *
     *
     */
    public List<OlapAttribute> getAtts() {
        // Lazy creation lets callers add items straight to the returned list without a null check.
        if (atts == null) {
            atts = new ArrayList<>();
        }
        // The live list is returned, so changes by the caller become part of this object.
        return this.atts;
    }

    /**
     * Gets the value of the hier property.
     *
     * @return possible object is
     * {@link OlapHierarchy }
     *
     */
    public OlapHierarchy getHier() {
        return hier;
    }

    /**
     * Sets the value of the hier property.
     *
     * @param value allowed object is
     * {@link OlapHierarchy }
     *
     */
    public void setHier(OlapHierarchy value) {
        this.hier = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }
}
