/*
 * Groups a cube's dimensions and measures as two lists that JAXB fills from child elements; the
 * property order writes dimensions before measures.
 */
package commons.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OlapCube", propOrder = {
    "dim",
    "cubeMeasure"
})

public class OlapCube {

  
    protected List<CubeDim> dim;
    protected List<CubeMeasure> cubeMeasure;

    
    // Creates the list on first call and returns the live list, so callers add entries through it,
    // since there is no setter.
    public List<CubeDim> getDim() {
        if (dim == null) {
            dim = new ArrayList<CubeDim>();
        }
        return this.dim;
    }

    
    public List<CubeMeasure> getCubeMeasure() {
        if (cubeMeasure == null) {
            cubeMeasure = new ArrayList<CubeMeasure>();
        }
        return this.cubeMeasure;
    }

}
