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
 * Java class for FloatParameter complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="FloatParameter">
 *   &lt;complexContent>
 *     &lt;extension base="{}Parameter">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="defValue" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="minValue" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="maxValue" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="interval" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FloatParameter")
public class FloatParameter extends Parameter implements Cloneable, CopyTo {

    @XmlAttribute(name = "value", required = true)
    protected float value;
    @XmlAttribute(name = "defValue", required = true)
    protected float defValue;
    @XmlAttribute(name = "minValue", required = true)
    protected float minValue;
    @XmlAttribute(name = "maxValue", required = true)
    protected float maxValue;
    @XmlAttribute(name = "interval", required = true)
    protected float interval;

    /**
     * Gets the value of the value property.
     *
     */
    public float getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     */
    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Gets the value of the defValue property.
     *
     */
    public float getDefValue() {
        return defValue;
    }

    /**
     * Sets the value of the defValue property.
     *
     */
    public void setDefValue(float value) {
        this.defValue = value;
    }

    /**
     * Gets the value of the minValue property.
     *
     */
    public float getMinValue() {
        return minValue;
    }

    /**
     * Sets the value of the minValue property.
     *
     */
    public void setMinValue(float value) {
        this.minValue = value;
    }

    /**
     * Gets the value of the maxValue property.
     *
     */
    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     *
     */
    public void setMaxValue(float value) {
        this.maxValue = value;
    }

    /**
     * Gets the value of the interval property.
     *
     */
    public float getInterval() {
        return interval;
    }

    /**
     * Sets the value of the interval property.
     *
     */
    public void setInterval(float value) {
        this.interval = value;
    }

    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy strategy = JAXBCopyStrategy.INSTANCE;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        super.copyTo(locator, draftCopy, strategy);
        if (draftCopy instanceof FloatParameter) {
            final FloatParameter copy = ((FloatParameter) draftCopy);
            {
                float sourceValue;
                sourceValue = this.getValue();
                float copyValue = strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue);
                copy.setValue(copyValue);
            }
            {
                float sourceValue;
                sourceValue = this.getDefValue();
                float copyValue = strategy.copy(LocatorUtils.property(locator, "defValue", sourceValue), sourceValue);
                copy.setDefValue(copyValue);
            }
            {
                float sourceValue;
                sourceValue = this.getMinValue();
                float copyValue = strategy.copy(LocatorUtils.property(locator, "minValue", sourceValue), sourceValue);
                copy.setMinValue(copyValue);
            }
            {
                float sourceValue;
                sourceValue = this.getMaxValue();
                float copyValue = strategy.copy(LocatorUtils.property(locator, "maxValue", sourceValue), sourceValue);
                copy.setMaxValue(copyValue);
            }
            {
                float sourceValue;
                sourceValue = this.getInterval();
                float copyValue = strategy.copy(LocatorUtils.property(locator, "interval", sourceValue), sourceValue);
                copy.setInterval(copyValue);
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new FloatParameter();
    }
}
