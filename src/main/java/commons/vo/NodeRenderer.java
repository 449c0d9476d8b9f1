package commons.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NodeRenderer.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="NodeRenderer">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BaseNodeRenderer"/>
 *     &lt;enumeration value="DefaultNodeRenderer"/>
 *     &lt;enumeration value="EffectBaseNodeRenderer"/>
 *     &lt;enumeration value="FilteredSimpleCircleNodeRenderer"/>
 *     &lt;enumeration value="IconNodeRenderer"/>
 *     &lt;enumeration value="RotatedRectNodeRenderer"/>
 *     &lt;enumeration value="SimpleCircleNodeRenderer"/>
 *     &lt;enumeration value="SizeByValueNodeRenderer"/>
 *     &lt;enumeration value="WFBNodeRenderer"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "NodeRenderer")
@XmlEnum
public enum NodeRenderer {

    @XmlEnumValue("BaseNodeRenderer")
    BASE_NODE_RENDERER("BaseNodeRenderer"),
    @XmlEnumValue("DefaultNodeRenderer")
    DEFAULT_NODE_RENDERER("DefaultNodeRenderer"),
    @XmlEnumValue("EffectBaseNodeRenderer")
    EFFECT_BASE_NODE_RENDERER("EffectBaseNodeRenderer"),
    @XmlEnumValue("FilteredSimpleCircleNodeRenderer")
    FILTERED_SIMPLE_CIRCLE_NODE_RENDERER("FilteredSimpleCircleNodeRenderer"),
    @XmlEnumValue("IconNodeRenderer")
    ICON_NODE_RENDERER("IconNodeRenderer"),
    @XmlEnumValue("RotatedRectNodeRenderer")
    ROTATED_RECT_NODE_RENDERER("RotatedRectNodeRenderer"),
    @XmlEnumValue("SimpleCircleNodeRenderer")
    SIMPLE_CIRCLE_NODE_RENDERER("SimpleCircleNodeRenderer"),
    @XmlEnumValue("SizeByValueNodeRenderer")
    SIZE_BY_VALUE_NODE_RENDERER("SizeByValueNodeRenderer"),
    /**
     * Because the constant name is derived from the XML text, a change to the XML string also
     * changes the constant name.
     */
    @XmlEnumValue("WFBNodeRenderer")
    WFB_NODE_RENDERER("WFBNodeRenderer");
    /**
     * The value field holds the XML string for the constant.
     */
    private final String value;

    NodeRenderer(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is case-sensitive and exact. An unknown name or null throws
     * IllegalArgumentException with that text as the message.
     */
    public static NodeRenderer fromValue(String v) {
        for (NodeRenderer c: NodeRenderer.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
