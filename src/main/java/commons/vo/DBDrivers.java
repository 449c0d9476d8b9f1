package commons.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DBDrivers.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DBDrivers">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="com.mysql.jdbc.Driver"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "DBDrivers")
@XmlEnum
public enum DBDrivers {

    /**
     * The XML text and the stored value are the same string, so fromValue and XML binding agree on
     * the name.
     */
    @XmlEnumValue("com.mysql.jdbc.Driver")
    COM_MYSQL_JDBC_DRIVER("com.mysql.jdbc.Driver");
    private final String value;

    DBDrivers(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case sensitive; an unknown string throws IllegalArgumentException.
     */
    public static DBDrivers fromValue(String v) {
        for (DBDrivers c : DBDrivers.values()) {
            // Calling with null throws IllegalArgumentException rather than NullPointerException,
            // since equals with null returns false.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
