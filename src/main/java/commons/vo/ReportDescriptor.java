/*
 * Describes one report: its result set, metadata, report type, visual data and OLAP data as child
 * elements in that order, with the record count, name and SQL text as attributes. Only reportTypes
 * among the elements and name among the attributes are marked required; the rest may be null.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportDescriptor", propOrder = {
    "genericResultSet",
    "metaData",
    "reportTypes",
    "visualData",
    "olapData"
})
public class ReportDescriptor {

    // The element name is capitalized here, unlike the other elements, whose names follow the
    // field names.
    @XmlElement(name = "GenericResultSet")
    protected GenericResultSet genericResultSet;
    protected MetaData metaData;
    @XmlElement(required = true)
    protected ReportType reportTypes;
    protected VisualData visualData;
    protected OlapData olapData;
    // Boxed so that an absent attribute reads as null and is left out when marshalled, instead of
    // becoming 0.
    @XmlAttribute(name = "nRecords")
    protected Integer nRecords;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // Kept as a plain string attribute, so the XML writer escapes any quotes or angle brackets it
    // contains.
    @XmlAttribute(name = "sql")
    protected String sql;

    
    public GenericResultSet getGenericResultSet() {
        return genericResultSet;
    }

    
    public void setGenericResultSet(GenericResultSet value) {
        this.genericResultSet = value;
    }

    
    public MetaData getMetaData() {
        return metaData;
    }

    
    public void setMetaData(MetaData value) {
        this.metaData = value;
    }

    
    public ReportType getReportTypes() {
        return reportTypes;
    }

    
    public void setReportTypes(ReportType value) {
        this.reportTypes = value;
    }

    
    public VisualData getVisualData() {
        return visualData;
    }

    
    public void setVisualData(VisualData value) {
        this.visualData = value;
    }

    
    public OlapData getOlapData() {
        return olapData;
    }

    
    public void setOlapData(OlapData value) {
        this.olapData = value;
    }

    
    public Integer getNRecords() {
        return nRecords;
    }

    
    public void setNRecords(Integer value) {
        this.nRecords = value;
    }

    
    public String getName() {
        return name;
    }

    
    public void setName(String value) {
        this.name = value;
    }

    
    public String getSql() {
        return sql;
    }

    
    public void setSql(String value) {
        this.sql = value;
    }

}
