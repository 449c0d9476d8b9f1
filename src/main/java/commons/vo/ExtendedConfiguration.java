package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.jvnet.jaxb2_commons.lang.CopyStrategy;
import org.jvnet.jaxb2_commons.lang.CopyTo;
import org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="param" type="{}Parameter" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "param"
})
@XmlRootElement(name = "ExtendedConfiguration")
public class ExtendedConfiguration implements Cloneable, CopyTo {

    // The list stays null until getParam is called or XML supplies items; copyTo tests the field
    // directly to tell null or empty from filled.
    protected List<Parameter> param;
    // Boxed so that an absent attribute stays null, unlike the primitive fields in the parameter
    // classes.
    @XmlAttribute(name = "id")
    protected Integer id;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the param property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the param property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParam().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Parameter }
     *
     *
     */
    public List<Parameter> getParam() {
        if (param == null) {
            param = new ArrayList<>();
        }
        return this.param;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link Integer }
     *
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     * {@link Integer }
     *
     */
    public void setId(Integer value) {
        this.id = value;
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

    @Override
    public Object clone() {
        // A fresh instance is filled so the clone never shares the param list reference with this
        // object.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy strategy = JAXBCopyStrategy.INSTANCE;
        return copyTo(null, target, strategy);
    }

    // Unlike the parameter classes there is no base class copy here; every field is handled below.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        // A null target makes a new ExtendedConfiguration; a supplied target is overwritten in
        // place and returned.
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        if (draftCopy instanceof ExtendedConfiguration) {
            final ExtendedConfiguration copy = ((ExtendedConfiguration) draftCopy);
            // Null and empty lists are treated alike: either way the target ends with a null list.
            if ((this.param != null) && (!this.param.isEmpty())) {
                List<Parameter> sourceParam;
                // The condition repeats the outer test, so sourceParam is never null inside this
                // branch.
                sourceParam = (((this.param != null) && (!this.param.isEmpty())) ? this.getParam() : null);
                @SuppressWarnings("unchecked")
                List<Parameter> copyParam = ((List<Parameter>) strategy.copy(LocatorUtils.property(locator, "param", sourceParam), sourceParam));
                // The target list is cleared to null first so getParam creates a new list, keeping
                // prior target items and list references out of the copy.
                copy.param = null;
                List<Parameter> uniqueParamLi = copy.getParam();
                // Items come from the strategy copy, so the target list holds copies rather than
                // the source elements.
                uniqueParamLi.addAll(copyParam);
            } else {
                // Clearing to null ensures a reused target loses any params it held before.
                copy.param = null;
            }
            if (this.id != null) {
                {
                    Integer sourceId;
                    sourceId = this.getId();
                    Integer copyId = ((Integer) strategy.copy(LocatorUtils.property(locator, "id", sourceId), sourceId));
                    copy.setId(copyId);
                }
            } else {
                // A null source id also clears the target id, so a reused target keeps no stale
                // value.
                copy.id = null;
            }
            if (this.name != null) {
                {
                    String sourceName;
                    sourceName = this.getName();
                    String copyName = ((String) strategy.copy(LocatorUtils.property(locator, "name", sourceName), sourceName));
                    copy.setName(copyName);
                }
            } else {
                // A null source name likewise clears the target name.
                copy.name = null;
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new ExtendedConfiguration();
    }
}
