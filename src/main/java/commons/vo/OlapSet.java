/*
 * Describes a set drawn from a dimension: a required dimension name, an optional set name and
 * attribute, and a list of member filters written as child elements.
 */
package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OlapSet", propOrder = {
    "olapSetFilter"
})
public class OlapSet {

    protected List<OlapSetFilter> olapSetFilter;
    // Stays null when the attribute is absent, because unlike dimName it is not required.
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "dimName", required = true)
    protected String dimName;
    @XmlAttribute(name = "dimAtt")
    protected String dimAtt;

  
    // Lazily creates and returns the live filter list; each entry is one OlapSetFilter carrying a
    // member name.
    public List<OlapSetFilter> getOlapSetFilter() {
        if (olapSetFilter == null) {
            olapSetFilter = new ArrayList<OlapSetFilter>();
        }
        return this.olapSetFilter;
    }

    
    public String getName() {
        return name;
    }

    
    public void setName(String value) {
        this.name = value;
    }

    
    public String getDimName() {
        return dimName;
    }

    
    public void setDimName(String value) {
        this.dimName = value;
    }

    
    public String getDimAtt() {
        return dimAtt;
    }

    
    public void setDimAtt(String value) {
        this.dimAtt = value;
    }

}
