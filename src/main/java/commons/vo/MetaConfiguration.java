package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MetaConfiguration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MetaConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="extendedConfiguration" type="{}ExtendedConfiguration"/>
 *       &lt;/sequence>
 *       &lt;attribute name="policyName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="nConfigs" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetaConfiguration", propOrder = {
    "extendedConfiguration"
})
public class MetaConfiguration {

    // Required, but without schema validation a missing element unmarshals as null rather than
    // failing. propOrder lists only this element, because the two attributes are not ordered.
    @XmlElement(required = true)
    protected ExtendedConfiguration extendedConfiguration;
    @XmlAttribute(name = "policyName", required = true)
    protected String policyName;
    // A primitive int, so a missing nConfigs attribute reads as 0 and cannot be told apart from an
    // explicit 0.
    @XmlAttribute(name = "nConfigs", required = true)
    protected int nConfigs;

    
    public ExtendedConfiguration getExtendedConfiguration() {
        return extendedConfiguration;
    }

    
    public void setExtendedConfiguration(ExtendedConfiguration value) {
        this.extendedConfiguration = value;
    }

    
    public String getPolicyName() {
        return policyName;
    }

    
    public void setPolicyName(String value) {
        this.policyName = value;
    }

    
    public int getNConfigs() {
        return nConfigs;
    }

    
    public void setNConfigs(int value) {
        this.nConfigs = value;
    }

}
