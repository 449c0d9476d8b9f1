/*
 * JAXB-bound holder for database connection and connection-pool settings, filled from the
 * attributes of a DBConfiguration XML element. Field access means JAXB reads and writes the
 * annotated fields directly and bypasses the accessors, so any setter logic would not run during
 * unmarshalling. Each field maps to the attribute of the same name. The accessors only get and set
 * fields, with no defaults or checks. A caller reads the values after unmarshalling and must
 * handle attributes that the XML left out.
 */
package commons.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DBConfiguration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DBConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="dbDriver" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dbServer" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dbPort" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="dbName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dbUsername" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dbPassword" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dbMinPoolSize" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="dbMaxPoolSize" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="dbAcquireInc" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DBConfiguration")
public class DBConfiguration {

    @XmlAttribute(name = "dbDriver")
    protected String dbDriver;
    @XmlAttribute(name = "dbServer")
    protected String dbServer;
    /**
     * Integer rather than int, so an omitted dbPort attribute stays null instead of becoming 0.
     * Callers that unbox it without a null check get a NullPointerException.
     */
    @XmlAttribute(name = "dbPort")
    protected Integer dbPort;
    @XmlAttribute(name = "dbName")
    protected String dbName;
    @XmlAttribute(name = "dbUsername")
    protected String dbUsername;
    @XmlAttribute(name = "dbPassword")
    protected String dbPassword;
    /**
     * The three pool settings are also wrappers and are null when absent. No code here checks that
     * the minimum is at most the maximum, or that any of them is positive.
     */
    @XmlAttribute(name = "dbMinPoolSize")
    protected Integer dbMinPoolSize;
    @XmlAttribute(name = "dbMaxPoolSize")
    protected Integer dbMaxPoolSize;
    @XmlAttribute(name = "dbAcquireInc")
    protected Integer dbAcquireInc;

    
    public String getDbDriver() {
        return dbDriver;
    }

    
    public void setDbDriver(String value) {
        this.dbDriver = value;
    }

    
    public String getDbServer() {
        return dbServer;
    }

    
    public void setDbServer(String value) {
        this.dbServer = value;
    }

    
    public Integer getDbPort() {
        return dbPort;
    }

    
    public void setDbPort(Integer value) {
        this.dbPort = value;
    }

    
    public String getDbName() {
        return dbName;
    }

    
    public void setDbName(String value) {
        this.dbName = value;
    }

    
    public String getDbUsername() {
        return dbUsername;
    }

    
    public void setDbUsername(String value) {
        this.dbUsername = value;
    }

    
    public String getDbPassword() {
        return dbPassword;
    }

    
    public void setDbPassword(String value) {
        this.dbPassword = value;
    }

    
    public Integer getDbMinPoolSize() {
        return dbMinPoolSize;
    }

    
    /**
     * Stores the value as given, so a null value clears the setting and the attribute is left out
     * when the bean is written back.
     */
    public void setDbMinPoolSize(Integer value) {
        this.dbMinPoolSize = value;
    }

    
    public Integer getDbMaxPoolSize() {
        return dbMaxPoolSize;
    }

    
    public void setDbMaxPoolSize(Integer value) {
        this.dbMaxPoolSize = value;
    }

    
    public Integer getDbAcquireInc() {
        return dbAcquireInc;
    }

    
    public void setDbAcquireInc(Integer value) {
        this.dbAcquireInc = value;
    }

}
