/*
 * Names one level of a hierarchy by the attribute it uses, held as a single required XML attribute
 * that the setter still allows to be null.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OlapLevel")

public class OlapLevel {

    @XmlAttribute(name = "attributeName", required = true)
    protected String attributeName;

    
    public String getAttributeName() {
        return attributeName;
    }

    
    public void setAttributeName(String value) {
        this.attributeName = value;
    }


}
