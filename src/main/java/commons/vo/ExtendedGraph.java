package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Header"/>
 *         &lt;element ref="{}Graph"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "header",
    "graph"
})
@XmlRootElement(name = "ExtendedGraph")
public class ExtendedGraph {

    // Required in XML but nothing here checks it; it stays null until set or read from XML.
    @XmlElement(name = "Header", required = true)
    protected GraphHeader header;
    // Written after Header because propOrder fixes that element order in the output.
    @XmlElement(name = "Graph", required = true)
    protected Graph graph;

    /**
     * Gets the value of the header property.
     *
     * @return possible object is
     * {@link GraphHeader }
     *
     */
    public GraphHeader getHeader() {
        return header;
    }

    /**
     * Sets the value of the header property.
     *
     * @param value allowed object is
     * {@link GraphHeader }
     *
     */
    public void setHeader(GraphHeader value) {
        // Stores the reference as given; the header is shared with the caller, not copied.
        this.header = value;
    }

    /**
     * Gets the value of the graph property.
     *
     * @return possible object is
     * {@link Graph }
     *
     */
    public Graph getGraph() {
        return graph;
    }

    /**
     * Sets the value of the graph property.
     *
     * @param value allowed object is
     * {@link Graph }
     *
     */
    public void setGraph(Graph value) {
        // Stores the reference as given; a null value is accepted here.
        this.graph = value;
    }
}
