/*
 * Pairs a report's main type with how it is represented, both held as required enum-valued XML
 * attributes.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportType")
public class ReportType {

    @XmlAttribute(name = "mainType", required = true)
    protected MainType mainType;
    @XmlAttribute(name = "repType", required = true)
    protected ReportRepresentationType repType;

  
    public MainType getMainType() {
        return mainType;
    }

    
    public void setMainType(MainType value) {
        this.mainType = value;
    }

    
    public ReportRepresentationType getRepType() {
        return repType;
    }

    
    public void setRepType(ReportRepresentationType value) {
        this.repType = value;
    }

}
