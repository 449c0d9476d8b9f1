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
 * <p>Java class for IntParameter complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IntParameter">
 *   &lt;complexContent>
 *     &lt;extension base="Parameter">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="defValue" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="minValue" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="maxValue" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="interval" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntParameter")
public class IntParameter
    extends Parameter
    implements Cloneable, CopyTo
{

    /**
     * All five attributes are primitive ints, so missing ones read as 0. Nothing here keeps
     * minValue at or below maxValue, or keeps value inside that range.
     */
    @XmlAttribute(name = "value", required = true)
    protected int value;
    @XmlAttribute(name = "defValue", required = true)
    protected int defValue;
    @XmlAttribute(name = "minValue", required = true)
    protected int minValue;
    @XmlAttribute(name = "maxValue", required = true)
    protected int maxValue;
    @XmlAttribute(name = "interval", required = true)
    protected int interval;

    /**
     * Gets the value of the value property.
     * 
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Gets the value of the defValue property.
     * 
     */
    public int getDefValue() {
        return defValue;
    }

    /**
     * Sets the value of the defValue property.
     * 
     */
    public void setDefValue(int value) {
        this.defValue = value;
    }

    /**
     * Gets the value of the minValue property.
     * 
     */
    public int getMinValue() {
        return minValue;
    }

    /**
     * Sets the value of the minValue property.
     * 
     */
    public void setMinValue(int value) {
        this.minValue = value;
    }

    /**
     * Gets the value of the maxValue property.
     * 
     */
    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     * 
     */
    public void setMaxValue(int value) {
        this.maxValue = value;
    }

    /**
     * Gets the value of the interval property.
     * 
     */
    public int getInterval() {
        return interval;
    }

    /**
     * Sets the value of the interval property.
     * 
     */
    public void setInterval(int value) {
        this.interval = value;
    }

    /**
     * The clone is built through copyTo on a fresh IntParameter, not through Object.clone. That
     * way the Parameter fields are copied by the superclass's copyTo.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    /**
     * This uses a null locator and the default JAXB copy strategy.
     */
    public Object copyTo(Object target) {
        return this.copyTo(null, target, JAXBCopyStrategy.INSTANCE);
    }

    /**
     * When target is null a new instance is created. Otherwise the caller's object is filled and
     * returned.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // The inherited fields are copied first. A target of a different type still receives them,
        // even though the int fields below are skipped.
        super.copyTo(locator, draftCopy, strategy);
        // The int fields are only written when the target is an IntParameter. For any other target
        // they are silently left alone.
        if (draftCopy instanceof IntParameter) {
            final IntParameter copy = ((IntParameter) draftCopy);
            {
                int sourceValue;
                sourceValue = this.getValue();
                // The strategy is consulted per property with a locator path, such as "value"
                // under the parent locator, so it can trace or override each field.
                int copyValue = strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue);
                copy.setValue(copyValue);
            }
            {
                int sourceValue;
                sourceValue = this.getDefValue();
                int copyValue = strategy.copy(LocatorUtils.property(locator, "defValue", sourceValue), sourceValue);
                copy.setDefValue(copyValue);
            }
            {
                int sourceValue;
                sourceValue = this.getMinValue();
                int copyValue = strategy.copy(LocatorUtils.property(locator, "minValue", sourceValue), sourceValue);
                copy.setMinValue(copyValue);
            }
            {
                int sourceValue;
                sourceValue = this.getMaxValue();
                int copyValue = strategy.copy(LocatorUtils.property(locator, "maxValue", sourceValue), sourceValue);
                copy.setMaxValue(copyValue);
            }
            {
                int sourceValue;
                sourceValue = this.getInterval();
                int copyValue = strategy.copy(LocatorUtils.property(locator, "interval", sourceValue), sourceValue);
                copy.setInterval(copyValue);
            }
        }
        return draftCopy;
    }

    /**
     * Subclasses that override this get their own type from clone and from copyTo(null).
     */
    public Object createNewInstance() {
        return new IntParameter();
    }

}
