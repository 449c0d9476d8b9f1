/*
 * Holds one association between two named sets, mapped to XML attributes through JAXB field
 * access; the kind of link is an OlapAssocType, written as its lowercase XML value.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OlapAssoc")
public class OlapAssoc {

    /**
     * Source and target are stored as plain set names that this class never resolves, and the
     * setters accept null even though the attributes are marked required.
     */
    @XmlAttribute(name = "srcSetName", required = true)
    protected String srcSetName;  
    @XmlAttribute(name = "trgSetName", required = true)
    protected String trgSetName;   
    @XmlAttribute(name = "assocType", required = true)
    protected OlapAssocType assocType;

    
    public String getSrcSetName() {
        return srcSetName;
    }

    
    public void setSrcSetName(String value) {
        this.srcSetName = value;
    }

    
    public String getTrgSetName() {
        return trgSetName;
    }

    
    public void setTrgSetName(String value) {
        this.trgSetName = value;
    }

    
    public OlapAssocType getAssocType() {
        return assocType;
    }

    
    public void setAssocType(OlapAssocType value) {
        this.assocType = value;
    }

}
