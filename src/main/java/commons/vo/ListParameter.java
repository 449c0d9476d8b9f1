package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.jvnet.jaxb2_commons.lang.CopyStrategy;
import org.jvnet.jaxb2_commons.lang.CopyTo;
import org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

/**
 * <p>Java class for ListParameter complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ListParameter">
 *   &lt;complexContent>
 *     &lt;extension base="Parameter">
 *       &lt;sequence>
 *         &lt;element name="values" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="defValue" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="multiple" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListParameter", propOrder = {
    "values"
})
public class ListParameter
    extends Parameter
    implements Cloneable, CopyTo
{

    // The schema requires at least one values element. However, getValues returns an empty list,
    // and copyTo leaves the list null, when no items are present.
    @XmlElement(required = true)
    protected List<String> values;
    @XmlAttribute(name = "value", required = true)
    protected String value;
    @XmlAttribute(name = "defValue", required = true)
    protected String defValue;
    // Boolean is used so that an absent attribute stays null. isMultiple then maps null to false.
    @XmlAttribute(name = "multiple")
    protected Boolean multiple;

    /**
     * Gets the value of the values property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the values property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getValues() {
        // The list is created on first access and returned live, so edits go straight into the
        // object.
        if (values == null) {
            values = new ArrayList<String>();
        }
        return this.values;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the defValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefValue() {
        return defValue;
    }

    /**
     * Sets the value of the defValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefValue(String value) {
        this.defValue = value;
    }

    /**
     * Gets the value of the multiple property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isMultiple() {
        // A missing attribute is treated as false. Callers therefore cannot tell "unset" from
        // "false" through this getter.
        if (multiple == null) {
            return false;
        } else {
            return multiple;
        }
    }

    /**
     * Sets the value of the multiple property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMultiple(Boolean value) {
        this.multiple = value;
    }

    // The clone is a deep copy through the strategy, not a shallow copy from Object.clone.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        return this.copyTo(null, target, JAXBCopyStrategy.INSTANCE);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // The Parameter fields are copied even when the target is not a ListParameter.
        super.copyTo(locator, draftCopy, strategy);
        if (draftCopy instanceof ListParameter) {
            final ListParameter copy = ((ListParameter) draftCopy);
            // Both null and empty source lists leave the copy's list null. The copy's getValues
            // then builds a fresh empty list on demand.
            if ((this.values!= null)&&(!this.values.isEmpty())) {
                List<String> sourceValues;
                sourceValues = this.getValues();
                @SuppressWarnings("unchecked")
                List<String> copyValues = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "values", sourceValues), sourceValues));
                // The target's list is cleared first, so values from a reused target are not
                // merged with the copied ones.
                copy.values = null;
                List<String> uniqueValueSet = copy.getValues();
                // The strategy's copy is added to a new list owned by the copy. The two objects
                // never share one list instance.
                uniqueValueSet.addAll(copyValues);
            } else {
                copy.values = null;
            }
            // A null source field makes the target field null as well, so leftover state on a
            // reused target is overwritten.
            if (this.value!= null) {
                String sourceValue;
                sourceValue = this.getValue();
                String copyValue = ((String) strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue));
                copy.setValue(copyValue);
            } else {
                copy.value = null;
            }
            if (this.defValue!= null) {
                String sourceValue;
                sourceValue = this.getDefValue();
                String copyValue = ((String) strategy.copy(LocatorUtils.property(locator, "defValue", sourceValue), sourceValue));
                copy.setDefValue(copyValue);
            } else {
                copy.defValue = null;
            }
            // The null check is on the field, not on isMultiple. This keeps "absent" as null in
            // the copy instead of turning it into false.
            if (this.multiple!= null) {
                boolean sourceValue;
                sourceValue = this.isMultiple();
                boolean copyValue = strategy.copy(LocatorUtils.property(locator, "multiple", sourceValue), sourceValue);
                copy.setMultiple(copyValue);
            } else {
                copy.multiple = null;
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new ListParameter();
    }

}
