package commons.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MainType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="MainType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Simple"/>
 *     &lt;enumeration value="Olap"/>
 *     &lt;enumeration value="Pivot"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "MainType")
@XmlEnum
public enum MainType {

    /**
     * The string in the annotation is the XML form, and it differs in case from the constant name.
     */
    @XmlEnumValue("Simple")
    SIMPLE("Simple"),
    @XmlEnumValue("Olap")
    OLAP("Olap"),
    @XmlEnumValue("Pivot")
    PIVOT("Pivot");
    private final String value;

    MainType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive: "Olap" works, but "OLAP" throws
     * IllegalArgumentException.
     */
    public static MainType fromValue(String v) {
        for (MainType c: MainType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
