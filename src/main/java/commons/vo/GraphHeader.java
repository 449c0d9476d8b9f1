package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GraphHeader complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GraphHeader">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="directed" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="root" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="layouter" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="itemRenderer" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="edgeRenderer" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="edgeLableRenderer" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="depth" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="zoom" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="nodeSize" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="edgesLength" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="autoFit" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GraphHeader")
public class GraphHeader {

    /**
     * JAXB reads and writes these fields directly, because the class uses field access, so the
     * getters and setters are never called during marshalling. A rename in Java leaves the XML
     * name unchanged while the annotation name stays.
     */
    @XmlAttribute(name = "id", required = true)
    protected String id;
    /**
     * A primitive boolean cannot hold "absent", so an unset value reads as false. Only the
     * required flag on the annotation separates a missing attribute from a false one.
     */
    @XmlAttribute(name = "directed", required = true)
    protected boolean directed;
    @XmlAttribute(name = "root", required = true)
    protected String root;
    /**
     * The layouter, itemRenderer and edgeRenderer fields are plain strings, not enums. Any text is
     * accepted here and is not checked against the Layouter or NodeRenderer names.
     */
    @XmlAttribute(name = "layouter", required = true)
    protected String layouter;
    @XmlAttribute(name = "itemRenderer", required = true)
    protected String itemRenderer;
    @XmlAttribute(name = "edgeRenderer", required = true)
    protected String edgeRenderer;
    /**
     * The attribute name keeps the spelling "edgeLableRenderer". Existing documents carry this
     * name, so correcting it here alone would stop them from binding.
     */
    @XmlAttribute(name = "edgeLableRenderer", required = true)
    protected String edgeLableRenderer;
    /**
     * This is a primitive int, so a missing depth unmarshals as 0 rather than null.
     */
    @XmlAttribute(name = "depth", required = true)
    protected int depth;
    /**
     * The zoom, nodeSize and edgesLength fields are primitive doubles and default to 0.0 when not
     * set. Nothing in the class checks their range or sign.
     */
    @XmlAttribute(name = "zoom", required = true)
    protected double zoom;
    @XmlAttribute(name = "nodeSize", required = true)
    protected double nodeSize;
    @XmlAttribute(name = "edgesLength", required = true)
    protected double edgesLength;
    @XmlAttribute(name = "autoFit", required = true)
    protected boolean autoFit;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        // This returns null until the field is set or unmarshalled, because the required flag is
        // not enforced by this class.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the directed property.
     * 
     */
    public boolean isDirected() {
        return directed;
    }

    /**
     * Sets the value of the directed property.
     * 
     */
    public void setDirected(boolean value) {
        this.directed = value;
    }

    /**
     * Gets the value of the root property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRoot() {
        return root;
    }

    /**
     * Sets the value of the root property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRoot(String value) {
        this.root = value;
    }

    /**
     * Gets the value of the layouter property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLayouter() {
        return layouter;
    }

    /**
     * Sets the value of the layouter property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLayouter(String value) {
        this.layouter = value;
    }

    /**
     * Gets the value of the itemRenderer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemRenderer() {
        return itemRenderer;
    }

    /**
     * Sets the value of the itemRenderer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemRenderer(String value) {
        this.itemRenderer = value;
    }

    /**
     * Gets the value of the edgeRenderer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEdgeRenderer() {
        return edgeRenderer;
    }

    /**
     * Sets the value of the edgeRenderer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEdgeRenderer(String value) {
        this.edgeRenderer = value;
    }

    /**
     * Gets the value of the edgeLableRenderer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEdgeLableRenderer() {
        return edgeLableRenderer;
    }

    /**
     * Sets the value of the edgeLableRenderer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEdgeLableRenderer(String value) {
        this.edgeLableRenderer = value;
    }

    /**
     * Gets the value of the depth property.
     * 
     */
    public int getDepth() {
        return depth;
    }

    /**
     * Sets the value of the depth property.
     * 
     */
    public void setDepth(int value) {
        this.depth = value;
    }

    /**
     * Gets the value of the zoom property.
     * 
     */
    public double getZoom() {
        return zoom;
    }

    /**
     * Sets the value of the zoom property.
     * 
     */
    public void setZoom(double value) {
        this.zoom = value;
    }

    /**
     * Gets the value of the nodeSize property.
     * 
     */
    public double getNodeSize() {
        return nodeSize;
    }

    /**
     * Sets the value of the nodeSize property.
     * 
     */
    public void setNodeSize(double value) {
        this.nodeSize = value;
    }

    /**
     * Gets the value of the edgesLength property.
     * 
     */
    public double getEdgesLength() {
        return edgesLength;
    }

    /**
     * Sets the value of the edgesLength property.
     * 
     */
    public void setEdgesLength(double value) {
        this.edgesLength = value;
    }

    /**
     * Gets the value of the autoFit property.
     * 
     */
    public boolean isAutoFit() {
        return autoFit;
    }

    /**
     * Sets the value of the autoFit property.
     * 
     */
    public void setAutoFit(boolean value) {
        this.autoFit = value;
    }

}
