package commons.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdgeRenderer.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EdgeRenderer">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BaseEdgeRenderer"/>
 *     &lt;enumeration value="CircularEdgeRenderer"/>
 *     &lt;enumeration value="DirectedArrowEdgeRenderer"/>
 *     &lt;enumeration value="DirectedArrowScalingEdgeRenderer"/>
 *     &lt;enumeration value="DirectedBalloonEdgeRenderer"/>
 *     &lt;enumeration value="FlowCurveEdgeRenderer"/>
 *     &lt;enumeration value="FlowEdgeRenderer"/>
 *     &lt;enumeration value="HyperbolicEdgeRenderer"/>
 *     &lt;enumeration value="OrthogonalEdgeRenderer"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "EdgeRenderer")
@XmlEnum
public enum EdgeRenderer {

    /**
     * The XML text for each constant equals its stored value, so changing one without the other
     * splits XML binding from fromValue.
     */
    @XmlEnumValue("BaseEdgeRenderer")
    BASE_EDGE_RENDERER("BaseEdgeRenderer"),
    @XmlEnumValue("CircularEdgeRenderer")
    CIRCULAR_EDGE_RENDERER("CircularEdgeRenderer"),
    @XmlEnumValue("DirectedArrowEdgeRenderer")
    DIRECTED_ARROW_EDGE_RENDERER("DirectedArrowEdgeRenderer"),
    @XmlEnumValue("DirectedArrowScalingEdgeRenderer")
    DIRECTED_ARROW_SCALING_EDGE_RENDERER("DirectedArrowScalingEdgeRenderer"),
    @XmlEnumValue("DirectedBalloonEdgeRenderer")
    DIRECTED_BALLOON_EDGE_RENDERER("DirectedBalloonEdgeRenderer"),
    @XmlEnumValue("FlowCurveEdgeRenderer")
    FLOW_CURVE_EDGE_RENDERER("FlowCurveEdgeRenderer"),
    @XmlEnumValue("FlowEdgeRenderer")
    FLOW_EDGE_RENDERER("FlowEdgeRenderer"),
    @XmlEnumValue("HyperbolicEdgeRenderer")
    HYPERBOLIC_EDGE_RENDERER("HyperbolicEdgeRenderer"),
    @XmlEnumValue("OrthogonalEdgeRenderer")
    ORTHOGONAL_EDGE_RENDERER("OrthogonalEdgeRenderer");
    private final String value;

    /**
     * The stored string is the external name written to XML, not the Java constant name.
     */
    EdgeRenderer(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case sensitive against the nine listed names; an unknown string throws
     * IllegalArgumentException.
     */
    public static EdgeRenderer fromValue(String v) {
        for (EdgeRenderer c : EdgeRenderer.values()) {
            // A null argument never matches because equals with null is false, so it also ends in
            // IllegalArgumentException.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
