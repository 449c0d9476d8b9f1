/*
 * Bundles the OLAP part of a report: a list of cubes, one query and the selected attributes,
 * written as child elements in that order.
 */
package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OlapData", propOrder = {
    "cube",
    "query",
    "selected"
})
public class OlapData {

    protected List<OlapCube> cube;
    protected OlapQuery query;
    protected SelectedAttributes selected;

    
    // Lazily creates and returns the live cube list; the query and the selection may stay null
    // when their elements are absent.
    public List<OlapCube> getCube() {
        if (cube == null) {
            cube = new ArrayList<OlapCube>();
        }
        return this.cube;
    }

    
    public OlapQuery getQuery() {
        return query;
    }

    
    public void setQuery(OlapQuery value) {
        this.query = value;
    }

    
    public SelectedAttributes getSelected() {
        return selected;
    }

    
    public void setSelected(SelectedAttributes value) {
        this.selected = value;
    }

}
