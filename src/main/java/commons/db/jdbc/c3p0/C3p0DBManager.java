package commons.db.jdbc.c3p0;

import com.mchange.v2.c3p0.ComboPooledDataSource;
import com.mchange.v2.c3p0.DataSources;

import commons.Constants;
import commons.config.ConfigurationManager;
import commons.db.jdbc.DBHelper;
import commons.db.jdbc.DBManager;
import commons.vo.DBConfiguration;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * C3P0 implementation of DBManager
 *
 */
public class C3p0DBManager implements DBManager {
    
	private static final Log logger = LogFactory.getLog(C3p0DBManager.class.getSimpleName());
	
	//The SQL statement that will be executed to get the value of a given global variable
	private static final String MYSQL_GET_GLOBAL_VAR_SQL = "SELECT VARIABLE_VALUE FROM information_schema.GLOBAL_VARIABLES where VARIABLE_NAME=?";
	
	//The C3PO Data Source
	private ComboPooledDataSource cpds;
	
	//The dedicated instance that manages the system database, if there exists one.
	private static C3p0DBManager systemManager = null;
	
	//The DB Managers created so far, one per configuration
	private static final Map<DBConfiguration, C3p0DBManager> managers = new HashMap<DBConfiguration, C3p0DBManager>();
	
	//The C3p0 DB configuration file
	private static final Configuration CONF = ConfigurationManager.loadLocalConfiguration(Constants.COMMONS_DOMAIN, "c3p0",
			Constants.FileExt.properties);

	//The default DB configuration for the DB. In usual cases, system database will be assign by default. 
	private static final DBConfiguration DEFAULT = new DBConfiguration();
	static {
		DEFAULT.setDbDriver(CONF.getString("db.driver"));
		DEFAULT.setDbServer(CONF.getString("db.server"));
		DEFAULT.setDbPort(CONF.getInt("db.port"));
		DEFAULT.setDbUsername(CONF.getString("db.username"));
		DEFAULT.setDbPassword(CONF.getString("db.password"));
		DEFAULT.setDbMinPoolSize(CONF.getInt("db.minPoolSize"));
		DEFAULT.setDbMaxPoolSize(CONF.getInt("db.maxPoolSize"));
		DEFAULT.setDbAcquireInc(CONF.getInt("db.acquireIncrement"));
	}
	
	//The count of PreparedStatements to be created by the C3PO connection pool at most 
	private static final int MAX_STATEMENTS = 10;
	
	private C3p0DBManager(String driverName, String serverName, int port, String dbName, String username, String password) {
		cpds = new ComboPooledDataSource();
		// The JDBC URL is built before the driver class is set; a non-MySQL driver throws
		// IllegalArgumentException from createDBUrl.
		cpds.setJdbcUrl(DBHelper.createDBUrl(driverName, serverName, Integer.valueOf(port), dbName, username, password));
		cpds.setUser(username);
		cpds.setPassword(password);
		
		try {
			cpds.setDriverClass(driverName); 
			// Runs a query against the database; without a reachable server the idle settings keep
			// c3p0's defaults.
			configureC3P0();
		} catch (PropertyVetoException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Configuring C3P0 DB connection pool
	 */
	private void configureC3P0() {
		cpds.setMaxStatements(MAX_STATEMENTS);
		// Per-connection statement cache is twice the global limit, 20 with MAX_STATEMENTS at 10.
		cpds.setMaxStatementsPerConnection(cpds.getMaxStatements() * 2);
		// idle settings are derived from the DB's wait_timeout; when it can't be read (the query's
		// error is logged) c3p0's defaults stay
		final String waitTimeoutValue = getDBGlobalVariable("WAIT_TIMEOUT");
		if (waitTimeoutValue == null) return;
		final int waitTimeout = Integer.parseInt(waitTimeoutValue);
		// Example: a wait_timeout of 28800 seconds gives 14400, so idle connections are dropped
		// before the server closes them.
		cpds.setMaxIdleTime(waitTimeout/2);
		// test idle connections at half the DB's wait_timeout
		cpds.setIdleConnectionTestPeriod(waitTimeout/2);
	}
	
	private C3p0DBManager(String driverName, String serverName, int port, String dbName, String username, String password,
			Integer minPoolSize, Integer maxPoolSize, Integer acquireInc) {
		// Pool sizes are applied after configureC3P0, so a null argument falls back to the c3p0
		// properties file.
		this(driverName, serverName, port, dbName, username, password);
		if(minPoolSize == null) minPoolSize = CONF.getInt("db.minPoolSize");
		if(minPoolSize != null) cpds.setMinPoolSize(minPoolSize.intValue());
		if(acquireInc == null) acquireInc = CONF.getInt("db.acquireIncrement");
		if(acquireInc != null) cpds.setAcquireIncrement(acquireInc.intValue());
		if(maxPoolSize == null) maxPoolSize = CONF.getInt("db.maxPoolSize");
		if(maxPoolSize != null) cpds.setMaxPoolSize(maxPoolSize.intValue());
	}
	
	@Override
	public Connection getConnection() throws SQLException {
		return cpds.getConnection();
	}


	@Override
	public void commit(Connection conn) {
		try {
			if(conn != null) conn.commit();
		} catch (SQLException e) {
			logger.error(e);
		}		
	}


	@Override
	public void close(Connection conn) {
		try {
			if(conn != null) conn.close();
		} catch (SQLException e) {
			logger.error(e);
		}
	}


	@Override
	public void rollback(Connection conn) {
		try {
			if(conn != null) conn.rollback();
		} catch (SQLException e) {
			logger.error(e);
		}
		
	}


	@Override
	public void cleanup() {
		try {
			DataSources.destroy(cpds);
		} catch (SQLException e) {
			logger.error(e);
		}
	}
	   
	private String getDBGlobalVariable(String varName) {
		return new DBAccessReadOnlyMethod<String>(this) {
			@Override
			protected String process(ResultSet rs) throws SQLException {
				// Only the first row's first column is read; with no rows, rs.next() is false and
				// getString throws, which accessDB logs before returning null.
				final StringBuilder value = new StringBuilder(25);
				rs.next();
				value.append(rs.getString(1));

				return value.toString();
			}
		}.accessDB(MYSQL_GET_GLOBAL_VAR_SQL, varName);
	}
	
	/**
	 * Synchronized so the system manager is built once; so is the map-based overload.
	 */
	public static synchronized C3p0DBManager getInstance() {
		if(systemManager != null) return systemManager;
		
		systemManager = new C3p0DBManager(DEFAULT.getDbDriver(), DEFAULT.getDbServer(), DEFAULT.getDbPort(), DEFAULT.getDbName(), DEFAULT.getDbUsername(), DEFAULT.getDbPassword(), DEFAULT.getDbMinPoolSize(), DEFAULT.getDbMaxPoolSize(), DEFAULT.getDbAcquireInc());
		return systemManager;
	}
	
	/**
	 * Returns the shared instance itself; changes by callers affect later getInstance calls.
	 */
	public static DBConfiguration getDefaultConfig() {
		return DEFAULT;
	}
	

	public static synchronized C3p0DBManager getInstance(DBConfiguration dbData) {
		C3p0DBManager manager = managers.get(dbData);
		if(manager != null) return manager;
		
		manager = new C3p0DBManager(dbData.getDbDriver(), dbData.getDbServer(), dbData.getDbPort(), dbData.getDbName(), dbData.getDbUsername(), dbData.getDbPassword(), dbData.getDbMinPoolSize(), dbData.getDbMaxPoolSize(), dbData.getDbAcquireInc());
		// Managers are never removed, so each distinct configuration keeps its pool open until
		// cleanup is called.
		managers.put(dbData, manager);
		return manager;
	}
}
