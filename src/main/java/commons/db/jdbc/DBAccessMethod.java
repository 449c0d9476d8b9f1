package commons.db.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is the base of all DB access actions.
 * All actions execute similar steps:
 * 1. Connect to DB
 * 2. Execute the action
 * 3. Finalize action base on the action result (Commit / rollback / close)
 * 
 * @param <U>		The data that is returned after the DB action execution
 */
public abstract class DBAccessMethod<U> {
    
    private static final Log logger = LogFactory.getLog(DBAccessMethod.class.getSimpleName());
    
    protected DBManager manager;
    
    /**
     * Create a new DB access method.
     * 
     * @param manager		The DB Manager
     */
    protected DBAccessMethod(DBManager manager) {
    	this.manager = manager;
	}
    
    /**
     * This method will carry out the DB access action.
     * 
     * @return	U type data. The meaning is defined by the sub-class.
     */
	public final U accessDB() {
		// The connection stays null if getConnection throws, so finalize must accept a null
		// connection.
		Connection conn = null;
		boolean success = false;
		U result = null;
		try {
			conn = manager.getConnection();
			// Any exception is logged and swallowed here; callers get null back and cannot tell
			// failure from a null result.
			result = execute(conn);
			success = true;
		} catch (SQLException e) {
			onSqlException(e);
		} catch (Exception e) {
			onException(e);
		} finally {
			// Runs on every path, with success true only when execute returned normally.
			finalize(conn, success);
		}
		return result;
	}
    
    protected static void onSqlException(SQLException e) {
    	logger.error("", e);
	}
    
    protected static void onException(Exception e) {
    	logger.error("", e);
	}

	/**
	 * Execute the statement
	 * 
	 * @param conn		The connection to DB to be used
	 * @return			U type data. The meaning is defined by the sub-class.
	 * @throws SQLException		Thrown when DB exception happens
	 */
	protected abstract U execute(Connection conn) throws SQLException;

	/**
	 * After execution is finished, the close/commit/rollback operation should be performed in this method
	 * 
	 * @param conn			The connection to perform the operation
	 * @param isSucc		true if the execution is successful
	 */
	protected abstract void finalize(Connection conn, boolean isSucc);


}
