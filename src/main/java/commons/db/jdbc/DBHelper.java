/*
 * Static JDBC utilities: closing statements and result sets while logging instead of throwing,
 * cloning a schema's table structure, copying a table's rows between schemas, and converting
 * between a DBConfiguration and a MySQL JDBC URL. The cloning entry points drop and recreate the
 * target schema, then replay one CREATE TABLE ... LIKE per source table; every connection they
 * open goes back to its manager in a finally block.
 */
package commons.db.jdbc;

import commons.db.jdbc.c3p0.C3p0DBManager;
import commons.vo.DBConfiguration;
import commons.vo.DBDrivers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBHelper {
    
	private static final Log logger = LogFactory.getLog(DBHelper.class.getSimpleName());
	
	/**
	 * Pool defaults given to each DBConfiguration built by fromDBData, since the URL carries no
	 * pool sizes.
	 */
	private static final int DEF_ACQUIRE_INC = 3;

	private static final int DEF_MIN_POOL_SIZE = 3;
	
	private static final int DEF_MAX_POOL_SIZE = 10;
	
	private static final String DB_URL_PREFIX_MYSQL = "jdbc:mysql://";
	
	private static final String DB_URL_TEMPLATE_MYSQL = DB_URL_PREFIX_MYSQL + "{0}:{1}{2}?relaxAutoCommit=true";

	/**
	 * The statement is closed even when execution throws; the SQLException still reaches the
	 * caller.
	 */
	public static void executeStatement(Connection conn, String sql) throws SQLException {
        final Statement ps = conn.createStatement();
        try {
            ps.execute(sql);
        } finally {
            closeStatement(ps);
        }
	}
	
	
	public static void closeResultSetAndStatement(ResultSet rs, Statement stmt) {
		closeResultSet(rs);
		closeStatement(stmt);
	}

	/**
	 * Null is ignored and a close failure is only logged, so these helpers can run in finally
	 * blocks without hiding the exception that is already propagating.
	 */
	public static void closeStatement(Statement stmt) {
		if(stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				logger.warn("Failed to close statement.");
			}
		}
	}
    
	public static void closeResultSet(ResultSet rs) {
		if(rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				logger.warn("Failed to close result-set.");
			}
		}
	}
    
    /**
     * The target schema is dropped and recreated through the source connection, so it lives on the
     * source server; the tables are then created through a connection from targetManager.
     */
    public static void cloneSchemaStruct(DBManager sourceManager, DBManager targetManager, String sourceSchemaName, String targetSchemaName) 
     	   throws SQLException {
        final Connection conn = sourceManager.getConnection();
        Connection targetConn = null;
        try {
            createNewSchema(conn, targetSchemaName);
            targetConn = targetManager.getConnection();
            cloneSchemaStruct(conn, targetConn, sourceSchemaName, targetSchemaName);
        } finally {
            sourceManager.close(conn);
            targetManager.close(targetConn);
        }
    }

    /**
     * Here the target schema is recreated through a pooled C3p0DBManager that getInstance caches
     * per DBConfiguration, so equal configurations reuse one pool; manager stays null if
     * getInstance throws.
     */
    public static void cloneSchemaStruct(DBManager sourceManager, DBConfiguration targetDBData, String sourceSchemaName, String targetSchemaName) 
    	   throws SQLException {
       final Connection conn = sourceManager.getConnection();
       C3p0DBManager manager = null;
       Connection targetConn = null;
       try {
           manager = C3p0DBManager.getInstance(targetDBData);
           targetConn = manager.getConnection();
           createNewSchema(targetConn, targetSchemaName);
           cloneSchemaStruct(conn, targetConn, sourceSchemaName, targetSchemaName);
       } finally {
           sourceManager.close(conn);
           if (manager != null) manager.close(targetConn);
       }
   }

	private static void createNewSchema(Connection conn, String schemaName) throws
			SQLException {
		// Dropping with IF EXISTS first lets the clone run over a schema that already exists; its
		// tables are lost.
		executeStatement(conn, MessageFormat.format(DBConstants.DROP_DATABASE_SQL, schemaName));
		executeStatement(conn, MessageFormat.format(DBConstants.CREATE_DATABASE_SQL, schemaName));
	}

    /**
     * Lists the source tables on the source connection and queues one CREATE TABLE target.t LIKE
     * source.t per table on the target statement, sent as one batch, so the target server must see
     * the source schema. No tables means an empty batch.
     */
    private static void cloneSchemaStruct(Connection conn, Connection targetConn, String sourceSchemaName, String targetSchemaName) throws SQLException {
        final PreparedStatement ps = conn.prepareStatement(DBConstants.GET_TABLE_NAMES_SQL);
        Statement targetStmt = null;
        ResultSet rs = null;
        try {
            targetStmt = targetConn.createStatement();
            
            ps.setString(1, sourceSchemaName);
            rs = ps.executeQuery();
            while(rs.next()) {
            	targetStmt.addBatch(MessageFormat.format(DBConstants.CLONE_TABLE_STRUCT_SQL, targetSchemaName, sourceSchemaName, rs.getString(DBConstants.TABLE_NAME_COL)));
            }
            targetStmt.executeBatch();
        } finally {
            closeResultSetAndStatement(rs, ps);
            closeStatement(targetStmt);
        }
    }
    
	public static void copyTableContent(DBManager dbManager, String sourceSchemaName, String targetSchemaName, String tableName) throws SQLException {
		final Connection conn = dbManager.getConnection();
		try {
			// {0} is the target schema, {1} the table and {2} the source schema; both schemas are
			// reached through one connection.
			DBHelper.executeStatement(conn, MessageFormat.format(DBConstants.COPY_TABLE_CONTENT_SQL, targetSchemaName, tableName, sourceSchemaName));
		} finally {
			dbManager.close(conn);
		}
	}
	
	public static String createDBUrl(String driver, String server, Integer port, String dbName, String userName, String password) {
		DBDrivers driverJDBC = DBDrivers.fromValue(driver);
		switch(driverJDBC) {
		case COM_MYSQL_JDBC_DRIVER:
			final String dbPath = (dbName != null && dbName.length() != 0) ? ("/" + dbName) : "";
			// String.valueOf keeps MessageFormat from grouping digits, which would turn 3306 into
			// 3,306. A null or empty dbName leaves the path out.
			return MessageFormat.format(DB_URL_TEMPLATE_MYSQL, server, String.valueOf(port), dbPath);
		default: throw new IllegalArgumentException("DB driver " + driverJDBC.value() + " not supported.");
		}
	}
	
	public static String createDBUrl(DBConfiguration dbData) {
		return createDBUrl(dbData.getDbDriver(), dbData.getDbServer(), dbData.getDbPort(), dbData.getDbName(), dbData.getDbUsername(), dbData.getDbPassword());
	}

	public static DBConfiguration fromDBData(String url, String username, String password) {
		if(url.contains(DBConstants.DB_TYPE_MYSQL.toLowerCase())) {
			final DBConfiguration res = new DBConfiguration();
			res.setDbDriver(DBDrivers.COM_MYSQL_JDBC_DRIVER.value());
			final String afterPrefix = url.substring(DB_URL_PREFIX_MYSQL.length());
			int index = afterPrefix.indexOf(':');
			res.setDbServer(afterPrefix.substring(0, index));
			final String afterServer = afterPrefix.substring(index + 1);
			index = afterServer.indexOf('/');
			if(index == -1) {
				res.setDbName(null);
				res.setDbPort(Integer.valueOf(afterServer.substring(0, afterServer.indexOf('?'))));
			} else {
				res.setDbPort(Integer.valueOf(afterServer.substring(0, index)));
				final String afterPort = afterServer.substring(index + 1);
				res.setDbName(afterPort.substring(0, afterPort.indexOf('?')));
			}
			res.setDbUsername(username);
			res.setDbPassword(password);
			res.setDbAcquireInc(DEF_ACQUIRE_INC);
			res.setDbMaxPoolSize(DEF_MAX_POOL_SIZE);
			res.setDbMinPoolSize(DEF_MIN_POOL_SIZE);
			return res;
		} else {
			throw new IllegalArgumentException("DB URL " + url + " not supported.");
		}
	}
}
