/*
 * Lists the eight ways a report can be drawn, from a grid to several chart kinds, each tied to the
 * exact string used in XML.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ReportRepresentationType")
@XmlEnum
public enum ReportRepresentationType {
    @XmlEnumValue("Grid")
    GRID ("Grid"),   
    @XmlEnumValue("Column")
    COLUMN ("Column"),    
    @XmlEnumValue("StackedColumn")
    STACKED_COLUMN ("StackedColumn"),    
    @XmlEnumValue("Line")
    LINE ("Line"),    
    @XmlEnumValue("Bubble")
    BUBBLE ("Bubble"),    
    @XmlEnumValue("Area")
    AREA ("Area"),    
    @XmlEnumValue("Plot")
    PLOT ("Plot"),    
    @XmlEnumValue("Pie")
    PIE ("Pie");
    private final String value;

    ReportRepresentationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the XML string, not the constant name: fromValue("StackedColumn") gives
     * STACKED_COLUMN, whereas valueOf would need "STACKED_COLUMN"; any other text, or null, throws
     * IllegalArgumentException.
     */
    public static ReportRepresentationType fromValue(String v) {
        for (ReportRepresentationType c: ReportRepresentationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
