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
 * Java class for DoubleParameter complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="DoubleParameter">
 *   &lt;complexContent>
 *     &lt;extension base="{}Parameter">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="defValue" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="minValue" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="maxValue" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="interval" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DoubleParameter")
public class DoubleParameter extends Parameter implements Cloneable, CopyTo {

    /**
     * Primitive double defaults to 0.0 when unset, so a missing attribute reads as an explicit
     * 0.0.
     */
    @XmlAttribute(name = "value", required = true)
    protected double value;
    @XmlAttribute(name = "defValue", required = true)
    protected double defValue;
    /**
     * minValue and maxValue are stored independently; this class never checks that minValue does
     * not exceed maxValue or that value lies between them.
     */
    @XmlAttribute(name = "minValue", required = true)
    protected double minValue;
    @XmlAttribute(name = "maxValue", required = true)
    protected double maxValue;
    /**
     * The interval is stored as given, with no check against zero, negative values or NaN.
     */
    @XmlAttribute(name = "interval", required = true)
    protected double interval;

    /**
     * Gets the value of the value property.
     *
     */
    public double getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Gets the value of the defValue property.
     *
     */
    public double getDefValue() {
        return defValue;
    }

    /**
     * Sets the value of the defValue property.
     *
     */
    public void setDefValue(double value) {
        this.defValue = value;
    }

    /**
     * Gets the value of the minValue property.
     *
     */
    public double getMinValue() {
        return minValue;
    }

    /**
     * Sets the value of the minValue property.
     *
     */
    public void setMinValue(double value) {
        this.minValue = value;
    }

    /**
     * Gets the value of the maxValue property.
     *
     */
    public double getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     *
     */
    public void setMaxValue(double value) {
        this.maxValue = value;
    }

    /**
     * Gets the value of the interval property.
     *
     */
    public double getInterval() {
        return interval;
    }

    /**
     * Sets the value of the interval property.
     *
     */
    public void setInterval(double value) {
        this.interval = value;
    }

    @Override
    public Object clone() {
        // A new instance is created first so the clone does not share state with this object.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy strategy = JAXBCopyStrategy.INSTANCE;
        // A null locator starts the copy at the root with no property path.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        // A null target makes a new DoubleParameter; a supplied target is filled in place and is
        // the returned object.
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        // Base fields must be copied first; the double fields are set only after this call
        // completes.
        super.copyTo(locator, draftCopy, strategy);
        // A target of a different Parameter subtype keeps only the base fields, and the doubles
        // are silently skipped.
        if (draftCopy instanceof DoubleParameter) {
            final DoubleParameter copy = ((DoubleParameter) draftCopy);
            {
                double sourceValue;
                sourceValue = this.getValue();
                double copyValue = strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue);
                copy.setValue(copyValue);
            }
            {
                double sourceValue;
                sourceValue = this.getDefValue();
                double copyValue = strategy.copy(LocatorUtils.property(locator, "defValue", sourceValue), sourceValue);
                copy.setDefValue(copyValue);
            }
            {
                double sourceValue;
                sourceValue = this.getMinValue();
                double copyValue = strategy.copy(LocatorUtils.property(locator, "minValue", sourceValue), sourceValue);
                copy.setMinValue(copyValue);
            }
            {
                double sourceValue;
                sourceValue = this.getMaxValue();
                double copyValue = strategy.copy(LocatorUtils.property(locator, "maxValue", sourceValue), sourceValue);
                copy.setMaxValue(copyValue);
            }
            {
                double sourceValue;
                sourceValue = this.getInterval();
                double copyValue = strategy.copy(LocatorUtils.property(locator, "interval", sourceValue), sourceValue);
                copy.setInterval(copyValue);
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new DoubleParameter();
    }
}
