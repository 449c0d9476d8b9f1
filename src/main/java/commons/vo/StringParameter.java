/*
 * Adds a current value and a default value, both strings, to a Parameter and extends its copy
 * logic: copyTo lets the base class copy the name and display name, then copies the two string
 * fields the same way. clone and createNewInstance give a new StringParameter filled from this
 * one.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import org.jvnet.jaxb2_commons.lang.CopyStrategy;
import org.jvnet.jaxb2_commons.lang.CopyTo;
import org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringParameter")
public class StringParameter
    extends Parameter
    implements Cloneable, CopyTo
{

    @XmlAttribute(name = "value", required = true)
    protected String value;
    @XmlAttribute(name = "defValue", required = true)
    protected String defValue;

    
    public String getValue() {
        return value;
    }

    
    public void setValue(String value) {
        this.value = value;
    }

    
    public String getDefValue() {
        return defValue;
    }

    
    public void setDefValue(String value) {
        this.defValue = value;
    }

    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy strategy = JAXBCopyStrategy.INSTANCE;
        return copyTo(null, target, strategy);
    }

    /**
     * A null target gets a new StringParameter, so the base method never sees null; if the target
     * is another Parameter subclass, only name and displayName are copied.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        super.copyTo(locator, draftCopy, strategy);
        if (draftCopy instanceof StringParameter) {
            final StringParameter copy = ((StringParameter) draftCopy);
            // Example: copying a source whose value is null onto a target holding "x" sets the
            // target's value to null, so the copy mirrors the source exactly.
            if (this.value!= null) {
                String sourceValue;
                sourceValue = this.getValue();
                String copyValue = ((String) strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue));
                copy.setValue(copyValue);
            } else {
                copy.value = null;
            }
            if (this.defValue!= null) {
                String sourceDefValue;
                sourceDefValue = this.getDefValue();
                String copyDefValue = ((String) strategy.copy(LocatorUtils.property(locator, "defValue", sourceDefValue), sourceDefValue));
                copy.setDefValue(copyDefValue);
            } else {
                copy.defValue = null;
            }
        }
        return draftCopy;
    }

    /**
     * Used by clone, and by copyTo when no target is given.
     */
    public Object createNewInstance() {
        return new StringParameter();
    }

}
