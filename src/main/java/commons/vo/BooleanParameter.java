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
 * Java class for BooleanParameter complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="BooleanParameter">
 *   &lt;complexContent>
 *     &lt;extension base="{}Parameter">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="defValue" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BooleanParameter")
public class BooleanParameter extends Parameter implements Cloneable, CopyTo {

    /**
     * Bound to an XML attribute marked required; as a primitive it reads false when never set, so
     * an absent attribute and an explicit false look the same here.
     */
    @XmlAttribute(name = "value", required = true)
    protected boolean value;
    /**
     * The starting value this parameter holds before any change; kept apart from value so both
     * travel through XML and copies.
     */
    @XmlAttribute(name = "defValue", required = true)
    protected boolean defValue;

    /**
     * Gets the value of the value property.
     *
     */
    public boolean isValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * Gets the value of the defValue property.
     *
     */
    public boolean isDefValue() {
        return defValue;
    }

    /**
     * Sets the value of the defValue property.
     *
     */
    public void setDefValue(boolean value) {
        this.defValue = value;
    }

    @Override
    public Object clone() {
        // A fresh instance is made first so the copy never shares state with this object.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy strategy = JAXBCopyStrategy.INSTANCE;
        // No locator is passed, so the copy starts at the root with no property path.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        // A null target means a new BooleanParameter is created; a given target is filled in place
        // and returned.
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        // The base class copies its own fields first, so a subclass copy is complete only when
        // this call runs before the fields below.
        super.copyTo(locator, draftCopy, strategy);
        // A target of another Parameter type keeps only the base fields; the boolean fields are
        // skipped without error.
        if (draftCopy instanceof BooleanParameter) {
            final BooleanParameter copy = ((BooleanParameter) draftCopy);
            {
                boolean sourceValue;
                sourceValue = this.isValue();
                boolean copyValue = strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue);
                copy.setValue(copyValue);
            }
            {
                boolean sourceValue;
                sourceValue = this.isDefValue();
                boolean copyValue = strategy.copy(LocatorUtils.property(locator, "defValue", sourceValue), sourceValue);
                copy.setDefValue(copyValue);
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new BooleanParameter();
    }
}
