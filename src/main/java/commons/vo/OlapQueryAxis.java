/*
 * Describes one query axis as a list of sets, a list of associations between them and an optional
 * root set name; sets are written before associations.
 */
package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OlapQueryAxis", propOrder = {
    "set",
    "assoc"
})
public class OlapQueryAxis {

    @XmlElement(required = true)
    protected List<OlapSet> set;
    // Associations and rootSetName refer to sets by name only, and this class does not resolve
    // those names.
    protected List<OlapAssoc> assoc;
    @XmlAttribute(name = "rootSetName")
    protected String rootSetName;

    
    // Lazily creates and returns the live list, so an axis read without set elements yields an
    // empty list here.
    public List<OlapSet> getSet() {
        if (set == null) {
            set = new ArrayList<OlapSet>();
        }
        return this.set;
    }

    
    public List<OlapAssoc> getAssoc() {
        if (assoc == null) {
            assoc = new ArrayList<OlapAssoc>();
        }
        return this.assoc;
    }

    
    public String getRootSetName() {
        return rootSetName;
    }

    
    public void setRootSetName(String value) {
        this.rootSetName = value;
    }

}
