/*
 * Selects one member by name within an OlapSet, stored as a single required XML attribute; the
 * setter does not reject null.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OlapSetFilter")
public class OlapSetFilter {

    @XmlAttribute(name = "memberName", required = true)
    protected String memberName;

    
    public String getMemberName() {
        return memberName;
    }

    
    public void setMemberName(String value) {
        this.memberName = value;
    }

}
