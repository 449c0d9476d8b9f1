/*
 * Root element of a reports document: unmarshalling a Reports element yields one ReportDescriptor
 * per child report element, in document order, reachable through the live list that getReport
 * creates on first use.
 */
package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "report"
})
@XmlRootElement(name = "Reports")
public class Reports {

    protected List<ReportDescriptor> report;

    
    public List<ReportDescriptor> getReport() {
        if (report == null) {
            report = new ArrayList<ReportDescriptor>();
        }
        return this.report;
    }

}
