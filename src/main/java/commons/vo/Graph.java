package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Graph complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Graph">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Node" type="{}Node" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Edge" type="{}Edge" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Graph", propOrder = {
    "node",
    "edge"
})
public class Graph {

    // Stays null until getNode is called or XML supplies nodes, so direct field access can see
    // null.
    @XmlElement(name = "Node")
    protected List<Node> node;
    // Edge elements are written after all Node elements, as propOrder requires.
    @XmlElement(name = "Edge")
    protected List<Edge> edge;

    /**
     * Gets the value of the node property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the node property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNode().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Node }
     *
     *
     */
    public List<Node> getNode() {
        // Lazy creation lets callers add nodes without a null check and yields an empty list when
        // none exist.
        if (node == null) {
            node = new ArrayList<>();
        }
        // The live list is returned, so nodes added by the caller become part of this graph.
        return this.node;
    }

    /**
     * Gets the value of the edge property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the edge property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdge().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Edge }
     *
     *
     */
    public List<Edge> getEdge() {
        // Lazy creation returns an empty list rather than null when the graph has no edges.
        if (edge == null) {
            edge = new ArrayList<>();
        }
        // The returned list is live; edges added to it are written out with this graph.
        return this.edge;
    }
}
