package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Grouping complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Grouping">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="field" type="GroupField" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="dataField" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="startIdx" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="startIdxLabel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="op" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Grouping", propOrder = {
    "field"
})
public class Grouping {

    // This field has no annotation, but field access still maps it to repeated "field" elements.
    // It stays null until getField or the unmarshaller fills it.
    protected List<GroupField> field;
    @XmlAttribute(name = "dataField", required = true)
    protected String dataField;
    // The wrapper Integer keeps "not given" (null) apart from 0, since this attribute is optional.
    @XmlAttribute(name = "startIdx")
    protected Integer startIdx;
    @XmlAttribute(name = "startIdxLabel")
    protected String startIdxLabel;
    // The op field is free text with no enum check in this class.
    @XmlAttribute(name = "op")
    protected String op;

    /**
     * Gets the value of the field property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the field property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getField().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GroupField }
     * 
     * 
     */
    public List<GroupField> getField() {
        // The list is created on first access, so callers never see null. As a side effect,
        // reading an empty grouping allocates a list.
        if (field == null) {
            field = new ArrayList<GroupField>();
        }
        // This returns the live list. Additions made through it are marshalled, and the list is
        // shared with the caller.
        return this.field;
    }

    /**
     * Gets the value of the dataField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataField() {
        return dataField;
    }

    /**
     * Sets the value of the dataField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataField(String value) {
        this.dataField = value;
    }

    /**
     * Gets the value of the startIdx property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getStartIdx() {
        // This may return null when the attribute was absent; unboxing it into an int would throw.
        return startIdx;
    }

    /**
     * Sets the value of the startIdx property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setStartIdx(Integer value) {
        this.startIdx = value;
    }

    /**
     * Gets the value of the startIdxLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartIdxLabel() {
        return startIdxLabel;
    }

    /**
     * Sets the value of the startIdxLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartIdxLabel(String value) {
        this.startIdxLabel = value;
    }

    /**
     * Gets the value of the op property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOp() {
        return op;
    }

    /**
     * Sets the value of the op property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOp(String value) {
        this.op = value;
    }

}
