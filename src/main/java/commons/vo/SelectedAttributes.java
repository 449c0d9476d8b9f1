/*
 * Records which sets were chosen for the chart, the series and the categories, each as a list of
 * OlapSet written in that order.
 */
package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedAttributes", propOrder = {
    "chartAtts",
    "seriesAtts",
    "categoryAtts"
})
public class SelectedAttributes {

    protected List<OlapSet> chartAtts;
    // The series and category lists are marked required in the schema, but the getters still
    // create them empty when nothing was read.
    @XmlElement(required = true)
    protected List<OlapSet> seriesAtts;
    @XmlElement(required = true)
    protected List<OlapSet> categoryAtts;

 
    // Returns the live list; callers add sets through it, since there is no setter.
    public List<OlapSet> getChartAtts() {
        if (chartAtts == null) {
            chartAtts = new ArrayList<OlapSet>();
        }
        return this.chartAtts;
    }


    public List<OlapSet> getSeriesAtts() {
        if (seriesAtts == null) {
            seriesAtts = new ArrayList<OlapSet>();
        }
        return this.seriesAtts;
    }

    public List<OlapSet> getCategoryAtts() {
        if (categoryAtts == null) {
            categoryAtts = new ArrayList<OlapSet>();
        }
        return this.categoryAtts;
    }

}
