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
 * <p>
 * Java class for ByteParameter complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ByteParameter">
 *   &lt;complexContent>
 *     &lt;extension base="{}Parameter">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}byte" />
 *       &lt;attribute name="defValue" use="required" type="{http://www.w3.org/2001/XMLSchema}byte" />
 *       &lt;attribute name="minValue" use="required" type="{http://www.w3.org/2001/XMLSchema}byte" />
 *       &lt;attribute name="maxValue" use="required" type="{http://www.w3.org/2001/XMLSchema}byte" />
 *       &lt;attribute name="interval" use="required" type="{http://www.w3.org/2001/XMLSchema}byte" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ByteParameter")
public class ByteParameter extends Parameter implements Cloneable, CopyTo {

    /**
     * Primitive byte fields default to 0 when unset, so a missing attribute cannot be told apart
     * from an explicit 0.
     */
    @XmlAttribute(name = "value", required = true)
    protected byte value;
    @XmlAttribute(name = "defValue", required = true)
    protected byte defValue;
    /**
     * Nothing here checks that minValue is at most maxValue or that value lies between them; any
     * byte from -128 to 127 is accepted.
     */
    @XmlAttribute(name = "minValue", required = true)
    protected byte minValue;
    @XmlAttribute(name = "maxValue", required = true)
    protected byte maxValue;
    /**
     * The interval is stored as given; zero or negative values are not rejected by this class.
     */
    @XmlAttribute(name = "interval", required = true)
    protected byte interval;

    /**
     * Gets the value of the value property.
     *
     */
    public byte getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     */
    public void setValue(byte value) {
        this.value = value;
    }

    /**
     * Gets the value of the defValue property.
     *
     */
    public byte getDefValue() {
        return defValue;
    }

    /**
     * Sets the value of the defValue property.
     *
     */
    public void setDefValue(byte value) {
        this.defValue = value;
    }

    /**
     * Gets the value of the minValue property.
     *
     */
    public byte getMinValue() {
        return minValue;
    }

    /**
     * Sets the value of the minValue property.
     *
     */
    public void setMinValue(byte value) {
        this.minValue = value;
    }

    /**
     * Gets the value of the maxValue property.
     *
     */
    public byte getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     *
     */
    public void setMaxValue(byte value) {
        this.maxValue = value;
    }

    /**
     * Gets the value of the interval property.
     *
     */
    public byte getInterval() {
        return interval;
    }

    /**
     * Sets the value of the interval property.
     *
     */
    public void setInterval(byte value) {
        this.interval = value;
    }

    @Override
    public Object clone() {
        // Cloning copies into a new instance, so the result never shares state with this object.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy strategy = JAXBCopyStrategy.INSTANCE;
        // A null locator means the copy is tracked from the root with no parent property path.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        // A null target makes a fresh ByteParameter; a supplied target is filled in place and
        // returned as the result.
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        // Base fields are copied first; the five byte fields below are copied only after this
        // call.
        super.copyTo(locator, draftCopy, strategy);
        // Targets of another Parameter subtype receive only the base fields, and the byte fields
        // are skipped silently.
        if (draftCopy instanceof ByteParameter) {
            final ByteParameter copy = ((ByteParameter) draftCopy);
            {
                byte sourceValue;
                sourceValue = this.getValue();
                byte copyValue = strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue);
                copy.setValue(copyValue);
            }
            {
                byte sourceValue;
                sourceValue = this.getDefValue();
                byte copyValue = strategy.copy(LocatorUtils.property(locator, "defValue", sourceValue), sourceValue);
                copy.setDefValue(copyValue);
            }
            {
                byte sourceValue;
                sourceValue = this.getMinValue();
                byte copyValue = strategy.copy(LocatorUtils.property(locator, "minValue", sourceValue), sourceValue);
                copy.setMinValue(copyValue);
            }
            {
                byte sourceValue;
                sourceValue = this.getMaxValue();
                byte copyValue = strategy.copy(LocatorUtils.property(locator, "maxValue", sourceValue), sourceValue);
                copy.setMaxValue(copyValue);
            }
            {
                byte sourceValue;
                sourceValue = this.getInterval();
                byte copyValue = strategy.copy(LocatorUtils.property(locator, "interval", sourceValue), sourceValue);
                copy.setInterval(copyValue);
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new ByteParameter();
    }
}
