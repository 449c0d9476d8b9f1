/*
 * Describes a named hierarchy as an ordered list of levels plus an optional hasAll flag, all
 * mapped to XML through field access.
 */
package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OlapHierarchy", propOrder = {
    "hierLevel"
})
public class OlapHierarchy {

    protected List<OlapLevel> hierLevel;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // Boxed so that a missing attribute stays null, which callers can tell apart from an explicit
    // false.
    @XmlAttribute(name = "hasAll")
    protected Boolean hasAll;

    
    // Lazily creates the list; its entries keep the order in which the levels appear in the XML.
    public List<OlapLevel> getHierLevel() {
        if (hierLevel == null) {
            hierLevel = new ArrayList<OlapLevel>();
        }
        return this.hierLevel;
    }

    
    public String getName() {
        return name;
    }

    
    public void setName(String value) {
        this.name = value;
    }

    
    public Boolean isHasAll() {
        return hasAll;
    }

    
    public void setHasAll(Boolean value) {
        this.hasAll = value;
    }

}
