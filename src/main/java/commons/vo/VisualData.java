/*
 * Carries chart settings for a report: a required grouping element plus the category and y field
 * names, their optional titles and a hierarchy flag, all bound by field access.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VisualData", propOrder = {
    "groups"
})
public class VisualData {

    @XmlElement(required = true)
    protected Grouping groups;
    // categoryField and yField are required attributes and their titles are optional, so the
    // titles read as null when not given.
    @XmlAttribute(name = "categoryField", required = true)
    protected String categoryField;
    @XmlAttribute(name = "categoryFieldTitle")
    protected String categoryFieldTitle;
    @XmlAttribute(name = "yField", required = true)
    protected String yField;
    @XmlAttribute(name = "yFieldTitle")
    protected String yFieldTitle;
    // A primitive, so an absent attribute reads as false rather than null, unlike the boxed hasAll
    // in OlapHierarchy.
    @XmlAttribute(name = "isHier", required = true)
    protected boolean isHier;

    
    public Grouping getGroups() {
        return groups;
    }

    
    public void setGroups(Grouping value) {
        this.groups = value;
    }

    
    public String getCategoryField() {
        return categoryField;
    }

    
    public void setCategoryField(String value) {
        this.categoryField = value;
    }

    
    public String getCategoryFieldTitle() {
        return categoryFieldTitle;
    }

    
    public void setCategoryFieldTitle(String value) {
        this.categoryFieldTitle = value;
    }

    
    public String getYField() {
        return yField;
    }

    
    public void setYField(String value) {
        this.yField = value;
    }

    
    public String getYFieldTitle() {
        return yFieldTitle;
    }

    
    public void setYFieldTitle(String value) {
        this.yFieldTitle = value;
    }

    
    // JAXB reads the field directly, so the doubled "is" prefix on the getter does not affect the
    // attribute name isHier.
    public boolean isIsHier() {
        return isHier;
    }

    
    public void setIsHier(boolean value) {
        this.isHier = value;
    }

}
