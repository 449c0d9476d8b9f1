/*
 * Holds one record as a free map of XML attributes: @XmlAnyAttribute puts every attribute of the
 * element into the map keyed by QName, and entries put there are written out on marshalling.
 */
package commons.vo;

import java.util.HashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Record")
public class Record {


    @XmlAnyAttribute
    private java.util.Map<QName, String> otherAttributes = new HashMap<QName, String>();

    
    public java.util.Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
