/*
 * Maps each layout name allowed by the XML schema to a Java constant and back. JAXB reads and
 * writes the @XmlEnumValue strings, and value() and fromValue() give code the same conversion.
 * Lookup checks the constants in declaration order and compares strings exactly.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Layouter.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Layouter">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BaseLayoutDrawing"/>
 *     &lt;enumeration value="BaseLayouter"/>
 *     &lt;enumeration value="CircularLayouter"/>
 *     &lt;enumeration value="ConcentricRadialLayoutDrawing"/>
 *     &lt;enumeration value="ConcentricRadialLayouter"/>
 *     &lt;enumeration value="DirectPlacementLayouter"/>
 *     &lt;enumeration value="ForceDirectedLayouter"/>
 *     &lt;enumeration value="HierarchicalLayoutDrawing"/>
 *     &lt;enumeration value="HierarchicalLayouter"/>
 *     &lt;enumeration value="Hyperbolic2DLayouter"/>
 *     &lt;enumeration value="ISOMLayouter"/>
 *     &lt;enumeration value="IterativeBaseLayouter"/>
 *     &lt;enumeration value="ParentCenteredDrawingModel"/>
 *     &lt;enumeration value="ParentCenteredRadialLayouter"/>
 *     &lt;enumeration value="PhylloTreeDrawingModel"/>
 *     &lt;enumeration value="PhylloTreeLayouter"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Layouter")
@XmlEnum
public enum Layouter {

    @XmlEnumValue("BaseLayoutDrawing")
    BASE_LAYOUT_DRAWING("BaseLayoutDrawing"),
    @XmlEnumValue("BaseLayouter")
    BASE_LAYOUTER("BaseLayouter"),
    @XmlEnumValue("CircularLayouter")
    CIRCULAR_LAYOUTER("CircularLayouter"),
    @XmlEnumValue("ConcentricRadialLayoutDrawing")
    CONCENTRIC_RADIAL_LAYOUT_DRAWING("ConcentricRadialLayoutDrawing"),
    @XmlEnumValue("ConcentricRadialLayouter")
    CONCENTRIC_RADIAL_LAYOUTER("ConcentricRadialLayouter"),
    @XmlEnumValue("DirectPlacementLayouter")
    DIRECT_PLACEMENT_LAYOUTER("DirectPlacementLayouter"),
    @XmlEnumValue("ForceDirectedLayouter")
    FORCE_DIRECTED_LAYOUTER("ForceDirectedLayouter"),
    @XmlEnumValue("HierarchicalLayoutDrawing")
    HIERARCHICAL_LAYOUT_DRAWING("HierarchicalLayoutDrawing"),
    @XmlEnumValue("HierarchicalLayouter")
    HIERARCHICAL_LAYOUTER("HierarchicalLayouter"),
    /**
     * Only the quoted string is matched, so "Hyperbolic2DLayouter" maps here even though the
     * constant name puts underscores around the 2 and D.
     */
    @XmlEnumValue("Hyperbolic2DLayouter")
    HYPERBOLIC_2_D_LAYOUTER("Hyperbolic2DLayouter"),
    @XmlEnumValue("ISOMLayouter")
    ISOM_LAYOUTER("ISOMLayouter"),
    @XmlEnumValue("IterativeBaseLayouter")
    ITERATIVE_BASE_LAYOUTER("IterativeBaseLayouter"),
    @XmlEnumValue("ParentCenteredDrawingModel")
    PARENT_CENTERED_DRAWING_MODEL("ParentCenteredDrawingModel"),
    @XmlEnumValue("ParentCenteredRadialLayouter")
    PARENT_CENTERED_RADIAL_LAYOUTER("ParentCenteredRadialLayouter"),
    @XmlEnumValue("PhylloTreeDrawingModel")
    PHYLLO_TREE_DRAWING_MODEL("PhylloTreeDrawingModel"),
    @XmlEnumValue("PhylloTreeLayouter")
    PHYLLO_TREE_LAYOUTER("PhylloTreeLayouter");
    /**
     * The exact schema string for this constant. It is set once by the constructor and returned
     * unchanged by value().
     */
    private final String value;

    Layouter(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Finds the constant by a linear scan over values(). For example, "CircularLayouter" returns
     * CIRCULAR_LAYOUTER, but "circularLayouter" matches nothing because equals is case-sensitive.
     * A null argument also matches nothing, since equals(null) is false, so it falls through to
     * the exception.
     */
    public static Layouter fromValue(String v) {
        for (Layouter c: Layouter.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The rejected input becomes the exception message, so the caller can see which name
        // failed.
        throw new IllegalArgumentException(v);
    }

}
