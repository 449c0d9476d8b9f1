/**
 * Puts every class of this package in one XML namespace and qualifies their local elements with
 * it.
 */
@XmlSchema(namespace = "http://base", elementFormDefault = XmlNsForm.QUALIFIED)
package commons.vo;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
