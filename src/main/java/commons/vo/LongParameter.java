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

/**
 * <p>Java class for LongParameter complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LongParameter">
 *   &lt;complexContent>
 *     &lt;extension base="Parameter">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="defValue" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="minValue" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="maxValue" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="interval" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LongParameter")
public class LongParameter
    extends Parameter
    implements Cloneable, CopyTo
{

    /**
     * These are long counterparts of IntParameter's fields. A missing attribute is read as 0L, and
     * there is no range check between min, max and value.
     */
    @XmlAttribute(name = "value", required = true)
    protected long value;
    @XmlAttribute(name = "defValue", required = true)
    protected long defValue;
    @XmlAttribute(name = "minValue", required = true)
    protected long minValue;
    @XmlAttribute(name = "maxValue", required = true)
    protected long maxValue;
    @XmlAttribute(name = "interval", required = true)
    protected long interval;

    /**
     * Gets the value of the value property.
     * 
     */
    public long getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(long value) {
        this.value = value;
    }

    /**
     * Gets the value of the defValue property.
     * 
     */
    public long getDefValue() {
        return defValue;
    }

    /**
     * Sets the value of the defValue property.
     * 
     */
    public void setDefValue(long value) {
        this.defValue = value;
    }

    /**
     * Gets the value of the minValue property.
     * 
     */
    public long getMinValue() {
        return minValue;
    }

    /**
     * Sets the value of the minValue property.
     * 
     */
    public void setMinValue(long value) {
        this.minValue = value;
    }

    /**
     * Gets the value of the maxValue property.
     * 
     */
    public long getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     * 
     */
    public void setMaxValue(long value) {
        this.maxValue = value;
    }

    /**
     * Gets the value of the interval property.
     * 
     */
    public long getInterval() {
        return interval;
    }

    /**
     * Sets the value of the interval property.
     * 
     */
    public void setInterval(long value) {
        this.interval = value;
    }

    /**
     * This copies onto a new LongParameter, so the superclass fields are included.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        return this.copyTo(null, target, JAXBCopyStrategy.INSTANCE);
    }

    /**
     * A null target creates a new instance. Otherwise the given target is filled and returned.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // The inherited fields go first, and they are written even when the target type does not
        // match.
        super.copyTo(locator, draftCopy, strategy);
        // The long fields are skipped without an error if the target is not a LongParameter.
        if (draftCopy instanceof LongParameter) {
            final LongParameter copy = ((LongParameter) draftCopy);
            {
                long sourceValue;
                sourceValue = this.getValue();
                // The strategy sees each property under its own locator name, here "value".
                long copyValue = strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue);
                copy.setValue(copyValue);
            }
            {
                long sourceValue;
                sourceValue = this.getDefValue();
                long copyValue = strategy.copy(LocatorUtils.property(locator, "defValue", sourceValue), sourceValue);
                copy.setDefValue(copyValue);
            }
            {
                long sourceValue;
                sourceValue = this.getMinValue();
                long copyValue = strategy.copy(LocatorUtils.property(locator, "minValue", sourceValue), sourceValue);
                copy.setMinValue(copyValue);
            }
            {
                long sourceValue;
                sourceValue = this.getMaxValue();
                long copyValue = strategy.copy(LocatorUtils.property(locator, "maxValue", sourceValue), sourceValue);
                copy.setMaxValue(copyValue);
            }
            {
                long sourceValue;
                sourceValue = this.getInterval();
                long copyValue = strategy.copy(LocatorUtils.property(locator, "interval", sourceValue), sourceValue);
                copy.setInterval(copyValue);
            }
        }
        return draftCopy;
    }

    /**
     * This decides the runtime type that clone produces.
     */
    public Object createNewInstance() {
        return new LongParameter();
    }

}
