/*
 * Enumerates the two association kinds and ties each one to the lowercase string used in XML.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OlapAssocType")
@XmlEnum
public enum OlapAssocType {
    @XmlEnumValue("join")
    JOIN("join"),
    @XmlEnumValue("union")
    UNION("union");
    private final String value;

    OlapAssocType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Searches values() for an exact, case-sensitive match: "union" gives UNION, while "Union" or
     * null throws IllegalArgumentException.
     */
    public static OlapAssocType fromValue(String v) {
        for (OlapAssocType c: OlapAssocType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
