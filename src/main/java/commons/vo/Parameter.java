/*
 * Base for typed parameters: it holds the name and display name shared by its subclasses and
 * copies them through the jaxb2-commons copy contract. @XmlSeeAlso lists the subclasses so that a
 * JAXB context built on Parameter also knows them. clone delegates to copyTo on a fresh subclass
 * instance, and a subclass's copyTo calls this one first for the base fields.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.jvnet.jaxb2_commons.lang.CopyStrategy;
import org.jvnet.jaxb2_commons.lang.CopyTo;
import org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameter")
@XmlSeeAlso({
    BooleanParameter.class,
    ListParameter.class,
    FloatParameter.class,
    IntParameter.class,
    StringParameter.class,
    ByteParameter.class,
    DoubleParameter.class,
    LongParameter.class
})
public abstract class Parameter
    implements Cloneable, CopyTo
{

    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "displayName")
    protected String displayName;
    public String getName() {
        return name;
    }
    public void setName(String value) {
        this.name = value;
    }
    public String getDisplayName() {
        return displayName;
    }
    public void setDisplayName(String value) {
        this.displayName = value;
    }
    // Copies into the object that createNewInstance returns; in StringParameter that is a new
    // StringParameter, so the clone keeps the runtime type.
    public Object clone() {
        return copyTo(createNewInstance());
    }
    public Object copyTo(Object target) {
        final CopyStrategy strategy = JAXBCopyStrategy.INSTANCE;
        return copyTo(null, target, strategy);
    }
    // An abstract class cannot create its own target, so a null target throws; a target that is
    // not a Parameter comes back unchanged. Each null source field clears the matching field on
    // the target instead of leaving its old value.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        if (null == target) {
            throw new IllegalArgumentException("Target argument must not be null for abstract copyable classes.");
        }
        final Object draftCopy = target;
        if (draftCopy instanceof Parameter) {
            final Parameter copy = ((Parameter) draftCopy);
            if (this.name!= null) {
                String sourceName;
                sourceName = this.getName();
                String copyName = ((String) strategy.copy(LocatorUtils.property(locator, "name", sourceName), sourceName));
                copy.setName(copyName);
            } else {
                copy.name = null;
            }
            if (this.displayName!= null) {
                String sourceDisplayName;
                sourceDisplayName = this.getDisplayName();
                String copyDisplayName = ((String) strategy.copy(LocatorUtils.property(locator, "displayName", sourceDisplayName), sourceDisplayName));
                copy.setDisplayName(copyDisplayName);
            } else {
                copy.displayName = null;
            }
        }
        return draftCopy;
    }

}
