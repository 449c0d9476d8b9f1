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
 *         &lt;element name="metaData" type="{}MetaData"/>
 *         &lt;element name="records" type="{}Records"/>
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
    "metaData",
    "records"
})
@XmlRootElement(name = "GenericResultSet")
public class GenericResultSet {

    // Required by the schema, yet nothing here enforces it; it stays null until set or read from
    // XML.
    @XmlElement(required = true)
    protected MetaData metaData;
    // Written after metaData because propOrder fixes that element order.
    @XmlElement(required = true)
    protected Records records;

    /**
     * Gets the value of the metaData property.
     *
     * @return possible object is
     * {@link MetaData }
     *
     */
    public MetaData getMetaData() {
        return metaData;
    }

    /**
     * Sets the value of the metaData property.
     *
     * @param value allowed object is
     * {@link MetaData }
     *
     */
    public void setMetaData(MetaData value) {
        // Stores the reference as given, so the caller and this object share one MetaData.
        this.metaData = value;
    }

    /**
     * Gets the value of the records property.
     *
     * @return possible object is
     * {@link Records }
     *
     */
    public Records getRecords() {
        return records;
    }

    /**
     * Sets the value of the records property.
     *
     * @param value allowed object is
     * {@link Records }
     *
     */
    public void setRecords(Records value) {
        // Stores the reference as given; a null value is accepted without complaint.
        this.records = value;
    }
}
