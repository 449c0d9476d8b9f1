/*
 * Builds and caches Hibernate session factories from hibernate.cfg.xml files found in a list of
 * directories or inside a jar. Managers are cached per directory expression or per absolute jar
 * path. Each newly built manager also becomes the system manager that getSystemManager returns
 * from then on. When exactly one config file is found, its factory serves every database name.
 * Otherwise each file is registered under the name in front of its suffix, and is looked up by
 * that name.
 */
package commons.db.hibernate;

import commons.Constants;
import commons.GeneralUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateManager {
	private static final Log logger = LogFactory.getLog(HibernateManager.class); 

	private static final String DELIM = ";";
	/**
	 * Read once, when the class is initialised; the mode decides whether getSystemManager loads
	 * from a jar or from directories.
	 */
	private static final Constants.Mode mode = Constants.Mode.valueOf(System.getProperty("properties.mode"));

	private final static String HIBERNATE_CFG_SUFFIX = "hibernate.cfg.xml";
	private static final FilenameFilter HIBERNATE_CFG_FILES = new FilenameFilter() {
		@Override
		public boolean accept(File dir, String name) {
			return name.endsWith(HIBERNATE_CFG_SUFFIX);
		}
	};

	/**
	 * Replaced each time getManager builds a new manager, so a later call with a new key changes
	 * what getSystemManager returns.
	 */
	private static HibernateManager systemManager = null;
	private static final Map<String, HibernateManager> managers = new HashMap<String, HibernateManager>();

	public static synchronized HibernateManager getSystemManager() {
		if (systemManager != null) {
			return systemManager;
		}

		String path;
		switch (mode) {
		case INTERNAL:
			path = GeneralUtils.getHibernateConfLib();
			// Returns null if the jar can't be read; systemManager then stays unset, so the next
			// call tries again.
			return getManager(new File(path));
		default:
			path = GeneralUtils.getHibernateConfDirs();
			return getManager(path);
		}
	}

	public static synchronized HibernateManager getManager(String confDirExpression) {

		// The key is the raw expression string, so the same directories listed in another order
		// build a second manager.
		HibernateManager manager = managers.get(confDirExpression);
		if (manager != null) {
			return manager;
		}

		// else
		manager = new HibernateManager(confDirExpression);
		managers.put(confDirExpression, manager);
		systemManager = manager;
		return manager;

	}

	public static synchronized HibernateManager getManager(File jar) {
		String jarName = jar.getAbsolutePath();
		HibernateManager manager = managers.get(jarName);
		if (manager != null) {
			return manager;
		}

		// else
		try {
			manager = new HibernateManager(jar);
		} catch (IOException e) {
			logger.error(e);
			return null;
		}
		managers.put(jarName, manager);
		systemManager = manager;
		return manager;
	}

	private final Map<String, HibernateData> configs;
	private HibernateData singleDB;

	private HibernateManager(String confDirExpression) {
		configs = new HashMap<String, HibernateData>();

		String[] confDirs = confDirExpression.split(DELIM);

		List<File> hibernateCfgFiles = new ArrayList<File>();

		for (String dir : confDirs) {
			File[] matching = new File(dir)
					.listFiles(HIBERNATE_CFG_FILES);
			hibernateCfgFiles.addAll(Arrays.asList(matching));
		}

		// With one file the named map stays empty. With no files neither is set, so
		// getSessionFactory then throws IllegalStateException.
		if (hibernateCfgFiles.size() == 1) {
			singleDB = new HibernateData(hibernateCfgFiles.get(0));
		} else {

			for (File hibernateCfg : hibernateCfgFiles) {
				String name = hibernateCfg.getName();
				// The minus one also drops the separator before the suffix, e.g.
				// "orders.hibernate.cfg.xml" gives "orders"; "hibernate.cfg.xml" gives "".
				String dbName = name.substring(0,
						Math.max(0, name.indexOf(HIBERNATE_CFG_SUFFIX) - 1));
				configs.put(dbName, new HibernateData(hibernateCfg));
			}
		}
	}

	private HibernateManager(File jar) throws IOException {
		configs = new HashMap<String, HibernateData>();
		List<File> hibernateCfgs = new ArrayList<File>();

		JarFile jarFile = new JarFile(jar);

		try {
			for (Enumeration<JarEntry> enumeration = jarFile.entries(); enumeration
					.hasMoreElements();) {
				JarEntry next = enumeration.nextElement();
				String name = next.getName();

				// if name ends with hibernate
				if (name.endsWith(HIBERNATE_CFG_SUFFIX)) {
					// Each matching entry is copied into the temp directory under its entry name,
					// because configure is given a File here.
					hibernateCfgs.add(GeneralUtils.fromInputStream(jarFile
							.getInputStream(next), GeneralUtils.getTempDir()
							+ File.separatorChar + name));
				}
			}
		} finally {
			// Closed in finally so the jar is released even if extraction fails; the IOException
			// still reaches getManager, which logs it and returns null.
			jarFile.close();
		}

		if (hibernateCfgs.size() == 1) {
			singleDB = new HibernateData(hibernateCfgs.get(0));

		} else {
			for (File hibernateCfg : hibernateCfgs) {
				String name = hibernateCfg.getName();
				String dbName = name.substring(0,
						Math.max(0, name.indexOf(HIBERNATE_CFG_SUFFIX) - 1));
				configs.put(dbName, new HibernateData(hibernateCfg));
			}
		}
	}

	/**
	 * Closes the factories of the named databases and of the single database, if there is one.
	 */
	public void cleanup() {
		// The manager stays in the cache after this, so getManager keeps returning it with its
		// factories closed.
		for (HibernateData data : configs.values()) {
			data.cleanup();
		}
		if (singleDB != null) {
			singleDB.cleanup();
		}
	}

	/**
	 * An unknown name falls back to the single database; when several config files were found
	 * there is none, so the fallback throws.
	 */
	public SessionFactory getSessionFactory(String dbName) {
		HibernateData data = configs.get(dbName);
		if (data != null) {
			return data.getSf();
		}
		return getSessionFactory();

	}

	public SessionFactory getSessionFactory() {
		if (singleDB==null) throw new IllegalStateException("singleDb is not initialized, check dbName input to accessDB");
		return singleDB.getSf();
	}

	private static class HibernateData {
		private Configuration config;
		private SessionFactory sf;

		private HibernateData(File file) {
			config = new Configuration();
			config.configure(file);
			// The factory is built as soon as the manager is constructed, so a bad config file
			// fails then, not on first access.
			sf = config.buildSessionFactory();

		}

		public Configuration getConfig() {
			return config;
		}

		public SessionFactory getSf() {
			return sf;
		}

		public void cleanup() {
			sf.close();
		}

	}
}
