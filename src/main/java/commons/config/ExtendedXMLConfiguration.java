/*
 * Wraps an XMLConfiguration so plain key lookups become XPath queries for param elements. Each
 * typed getter formats the key into a query selecting the value attribute of the param whose name
 * matches, in any namespace. getList splits that single value on semicolons, while getListValues
 * reads nested values elements instead. Static helpers convert between the JAXB-bound
 * ExtendedConfiguration and XMLConfiguration by writing a temporary XML file and reading it back.
 */
package commons.config;

import commons.Constants;
import commons.GeneralUtils;
import commons.JAXBUtils;
import commons.vo.ExtendedConfiguration;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.commons.configuration.tree.xpath.XPathExpressionEngine;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExtendedXMLConfiguration extends XMLConfiguration {
	private static final Log logger = LogFactory.getLog(ExtendedXMLConfiguration.class);

	private static final String VALUE_XPATH_TEMPLATE = "//*[local-name()=''param''][@name = ''{0}'']/@value";
	/**
	 * Matches the same param but selects its values child elements instead of its value attribute.
	 */
	private static final String LIST_XPATH_TEMPLATE = "//*[local-name()=''param''][@name = ''{0}'']/values";
	private static final String LIST_DELIM = ";";	
	private XMLConfiguration xmlConfig;
	
	public ExtendedXMLConfiguration(XMLConfiguration xmlConfig) {
		// A copy is made for the superclass, but every getter reads from xmlConfig. Only xmlConfig
		// gets the XPath engine.
		super(xmlConfig);
		
		// Set on the caller's own object, so the configuration passed in now reads XPath keys for
		// every other user too.
		xmlConfig.setExpressionEngine(new XPathExpressionEngine());
		
		this.xmlConfig = xmlConfig;
	}

	@Override
	public int getInt(String key) {
		return xmlConfig.getInt(getExtendedConfigurationXPath(key));
	}
	
	@Override
	public long getLong(String key) {
		return xmlConfig.getLong(getExtendedConfigurationXPath(key));
	}

	@Override
	public double getDouble(String key) {
		return xmlConfig.getDouble(getExtendedConfigurationXPath(key));
	}

	@Override
	public float getFloat(String key) {
		return xmlConfig.getFloat(getExtendedConfigurationXPath(key));
	}

	@Override
	public byte getByte(String key) {
		return xmlConfig.getByte(getExtendedConfigurationXPath(key));
	}
	
	@Override
	public boolean getBoolean(String key) {
		return xmlConfig.getBoolean(getExtendedConfigurationXPath(key));
	}

	@Override
	public String getString(String key) {
		// getString gives null when no param matches, and getList relies on that.
		return xmlConfig.getString(getExtendedConfigurationXPath(key));
	}
	
	@Override
	public List<String> getList(String key) {
		// Splits on ";". A missing key gives an empty list, as in the base class.
		final String value = getString(key);
		return value == null ? Collections.<String>emptyList() : Arrays.asList(value.split(LIST_DELIM));
	}
	
	public List getListValues(String key) {
		// Returns what the wrapped configuration finds at the values path, without splitting.
		return xmlConfig.getList(MessageFormat.format(LIST_XPATH_TEMPLATE, new Object[] {key}));
	}
	//
	// HELPER
	//
	private static String getExtendedConfigurationXPath(String key) {
		return MessageFormat.format(VALUE_XPATH_TEMPLATE, new Object[] {key});
	}

	public static XMLConfiguration extendedConfigToXmlConfig(ExtendedConfiguration config) {
		// The current time in milliseconds is followed directly by the extension name, so a call
		// at 123 ms writes tempConf_123xml in the temp folder.
		String path = GeneralUtils.getTempDir() + File.separatorChar + "tempConf_" + System.currentTimeMillis() + Constants.FileExt.xml.name();
		// The object is marshalled to that file first, then parsed back as XML; a parse failure is
		// logged and gives null.
		JAXBUtils.marshall(path, ExtendedConfiguration.class, config);
		try {
			return new XMLConfiguration(path);
		} catch (ConfigurationException e) {
			logger.error(e);
			return null;
		}
	}
	
	public static ExtendedXMLConfiguration extendedConfigToExtendedXmlConfig(ExtendedConfiguration config) {
		final XMLConfiguration xmlConfig = extendedConfigToXmlConfig(config);
		// A failed conversion returns null instead of wrapping it.
		return xmlConfig == null ? null : new ExtendedXMLConfiguration(xmlConfig);
	}
	
	public static ExtendedConfiguration blobToExtendedConfig(byte[] config) {
		// Decodes the byte form directly through JAXB, with no temporary file.
		return JAXBUtils.unmarshall(config, ExtendedConfiguration.class);
	}
	
	public static ExtendedConfiguration xmlConfigToExtendedConfig(XMLConfiguration config) {
		// The same temporary-file round trip in the other direction: save the XML, then unmarshal
		// it.
		String path = GeneralUtils.getTempDir() + File.separatorChar + "tempXmlConf_" + System.currentTimeMillis() + Constants.FileExt.xml.name();
		try {
			config.save(path);
		} catch (ConfigurationException e) {
			// Nothing to unmarshal after a failed save.
			logger.error(e);
			return null;
		}
		return JAXBUtils.unmarshall(path, ExtendedConfiguration.class);
	}
}
