/*
 * Loads properties or XML configuration files through Apache Commons Configuration and keeps each
 * loaded one in static maps keyed by its file, with a second map from file name to file for
 * listing. Every load ends in the private loadFileConfiguration, which checks the cache, sets the
 * source by reflection, loads and caches; failures are logged and give null. It also copies a
 * configuration into Properties, creates a ConfigPolicy by class name to expand a
 * MetaConfiguration, and finds an XML configuration next to a given path or else through
 * JarConfigUtils. The static maps are plain HashMaps with no locking.
 */
package commons.config;

import commons.Constants;
import commons.GeneralUtils;
import commons.config.jar.JarConfigUtils;
import commons.config.policies.ConfigPolicy;
import commons.vo.ExtendedConfiguration;
import commons.vo.MetaConfiguration;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.commons.configuration.tree.xpath.XPathExpressionEngine;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfigurationManager {

	private static final Log logger = LogFactory.getLog(ConfigurationManager.class.getSimpleName());
	/**
	 * Maps a file's simple name to the file, so two cached files with the same name in different
	 * folders leave only the later one listed.
	 */
	private static final Map<String, File> fileConfigsNames = new HashMap<String, File>();
	/**
	 * Loaded configurations, keyed by the File built from each one's base path.
	 */
	private static final Map<File, Configuration> fileConfigs = new HashMap<File, Configuration>();
	
	public static List<String> getAvailableConfigurations() {
		
		List<String> list = new ArrayList<String>();
		
		list.addAll(fileConfigsNames.keySet());
		
		return list;
	}
	
	public static Configuration loadLocalConfiguration(String localRelativePath, String confName, Constants.FileExt ext) {
		URL url = GeneralUtils.getResourceUrl(localRelativePath, confName + '.' + ext, true);
		logger.info("Reading local configuration " + url.getPath());
		return loadFileConfiguration(url, ext);
	}
	
	public static Configuration loadFileConfiguration(String filename, Constants.FileExt ext) {
		try {
			return loadFileConfiguration(new File(filename).toURI().toURL(), ext);
		} catch (MalformedURLException e) {
			logger.error(e);
			return null;
		}
	}
	
	public static Configuration loadFileConfiguration(URL url, Constants.FileExt ext) {
		// Any extension other than properties or xml gives null.
		switch (ext) {
		case properties:
			return loadFileConfiguration(url, new PropertiesConfiguration()); 
		case xml:
			return loadFileConfiguration(url, new XMLConfiguration());
		default:
			return null;
		}
	}
	
	private static Configuration loadFileConfiguration(URL url, Configuration configuration) {
		// The lookup runs on the configuration just created, before its URL is set, so the key
		// comes from whatever base path a fresh instance reports.
		Configuration tempConfiguration = getCachedFileConfiguration(configuration);
		
		if (tempConfiguration != null) {return tempConfiguration;}
		
		try {
			// Methods are looked up with getMethod on the runtime class, so
			// PropertiesConfiguration and XMLConfiguration share one path without casts; a missing
			// method or a load error lands in the catch.
			Class<? extends Configuration> cl = configuration.getClass();
			invoke(configuration, get(cl, "setURL", URL.class), url);
			// File name and base path are both set to the URL's path, and getConfigurationFile
			// later builds the cache key from that path.
			invoke(configuration, get(cl, "setFileName", String.class), url.getPath());
			invoke(configuration, get(cl, "setBasePath", String.class), url.getPath());
			invoke(configuration, get(cl, "load", URL.class), url);
			// Caching happens only after load succeeds, so a failed load is never cached.
			cacheFileConfiguration(configuration);
			return configuration;
		} catch (Exception e) {
			logger.error("Failed to load configuration", e);
			return null;
		}
	}
	
	/**
	 * Reads getBasePath reflectively; a null path or any reflective failure gives null rather than
	 * an exception.
	 */
	private static File getConfigurationFile(Configuration configuration) {
		try {
			String basePath = (String) invoke(configuration, get(configuration.getClass(), "getBasePath"));
			if (basePath == null) {return null;}
			return new File(basePath);
		} catch (Exception e) {
			return null;
		}
	}
	
	public static Properties getAllProperties(Configuration configuration) {
		// Each key's value is copied as getProperty returns it, which for a key with several
		// values is a collection rather than a string.
		Iterator<String> it = configuration.getKeys();
		Properties properties = new Properties();
		//iterate over all configuration keys to bind.
		while (it.hasNext()) {
			String key = it.next();
			properties.put(key, configuration.getProperty(key));
        }
		return properties;
	}
	
	public static List<ExtendedConfiguration> getConfigurations(
			MetaConfiguration requestedConfiguration, ExtendedConfiguration configReturn) {
		// A new policy object is created for every call.
		return getPolicy(requestedConfiguration.getPolicyName()).getConfigs(requestedConfiguration, configReturn);
	}
	
	private static ConfigPolicy getPolicy(String policyName) {
		try {
			// The policy class needs a public no-argument constructor. Any failure to load or
			// create it is logged and then reported as IllegalArgumentException.
			return (ConfigPolicy) Class.forName(policyName).newInstance();
		} catch (Exception e) {
			logger.error(e);
		} 
		throw new IllegalArgumentException("Can't instantiate config policy " + policyName);
	}
	
	private static Configuration getCachedFileConfiguration(Configuration configuration) {
		return fileConfigs.get(getConfigurationFile(configuration));
	}
	
	private static void cacheFileConfiguration(Configuration configuration) {
		File file = getConfigurationFile(configuration);
		// Both maps are updated together, so getAvailableConfigurations lists the names of cached
		// files.
		fileConfigs.put(file, configuration);
		fileConfigsNames.put(file.getName(), file);
	}
	
	private static Object invoke(Configuration configuration, Method method, Object...args) throws Exception {
		// The invoked method's own exceptions arrive wrapped in InvocationTargetException and
		// reach the callers' catch blocks.
		return method.invoke(configuration, args);
	}
	
	private static Method get(Class<? extends Configuration> cl, String methodName, Class<?>...args) throws Exception {
		return cl.getMethod(methodName, args);
	}
	
	public static XMLConfiguration getXmlConfiguration(String localPath, String filename) {
		// A file next to the given path wins; otherwise the configuration is read through
		// JarConfigUtils.
		String fullPath = resolveLocalConfigPath(localPath, filename);
		XMLConfiguration cfg;
		if(fullPath != null && new File(fullPath).exists()) {
			cfg = (XMLConfiguration) loadFileConfiguration(fullPath, Constants.FileExt.xml);
		}
		else {
			cfg = (XMLConfiguration) JarConfigUtils.getConfiguration(localPath, filename);
		}
		// The cfg is null whenever loading fails, and null is returned.
		if(cfg != null) cfg.setExpressionEngine(new XPathExpressionEngine());
		return cfg;
	}
	
	public static String resolveLocalConfigPath(String sourcePath, String filename) {
		String fullPath;
		File file = new File(sourcePath);
		if(file.exists()) {
			// Uses the folder holding sourcePath. For example, lib/plugin.jar and conf.xml give
			// lib/conf.xml.
			fullPath = file.getParent() + File.separatorChar + filename;
		}
		else {
			// A missing source path is logged and gives null, which getXmlConfiguration treats as
			// no local file.
			logger.error("Can't locate plug-in library " + sourcePath);
			fullPath = null;			
		}
		
		return fullPath;
	}
}
