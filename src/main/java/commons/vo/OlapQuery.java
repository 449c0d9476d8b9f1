/*
 * Describes a query as three optional axes, each an OlapQueryAxis, written as child elements in x,
 * y, s order; JAXB takes the element names from the fields, not from the getters.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OlapQuery", propOrder = {
    "xAxis",
    "yAxis",
    "sAxis"
})
public class OlapQuery {

    // Any axis is null until it is set or unmarshalled, so callers must check before reading it.
    protected OlapQueryAxis xAxis;
    protected OlapQueryAxis yAxis;
    protected OlapQueryAxis sAxis;

    
    public OlapQueryAxis getXAxis() {
        return xAxis;
    }

    
    public void setXAxis(OlapQueryAxis value) {
        this.xAxis = value;
    }

    
    public OlapQueryAxis getYAxis() {
        return yAxis;
    }

    
    public void setYAxis(OlapQueryAxis value) {
        this.yAxis = value;
    }

    
    public OlapQueryAxis getSAxis() {
        return sAxis;
    }

    
    public void setSAxis(OlapQueryAxis value) {
        this.sAxis = value;
    }

}
