package commons.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdgeLableRenderer.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EdgeLableRenderer">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BaseEdgeLabelRenderer"/>
 *     &lt;enumeration value="DefaultEdgeLabelRenderer"/>
 *     &lt;enumeration value="WFBEdgeLabelRenderer"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "EdgeLableRenderer")
@XmlEnum
public enum EdgeLableRenderer {

    /**
     * Each XML text matches its stored value exactly, so binding and fromValue accept the same
     * strings.
     */
    @XmlEnumValue("BaseEdgeLabelRenderer")
    BASE_EDGE_LABEL_RENDERER("BaseEdgeLabelRenderer"),
    @XmlEnumValue("DefaultEdgeLabelRenderer")
    DEFAULT_EDGE_LABEL_RENDERER("DefaultEdgeLabelRenderer"),
    @XmlEnumValue("WFBEdgeLabelRenderer")
    WFB_EDGE_LABEL_RENDERER("WFBEdgeLabelRenderer");
    private final String value;

    /**
     * The stored string is the external name used in XML, not the Java constant name.
     */
    EdgeLableRenderer(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case sensitive match against the listed strings; anything else throws
     * IllegalArgumentException.
     */
    public static EdgeLableRenderer fromValue(String v) {
        for (EdgeLableRenderer c : EdgeLableRenderer.values()) {
            // A null argument never matches and ends in IllegalArgumentException.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
