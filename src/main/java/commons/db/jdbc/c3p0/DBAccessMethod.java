/*
 * Template for one prepared-statement call: accessDB takes a pooled connection, prepares the SQL,
 * lets the subclass bind and run it in execute, turns the result set into U in process, and passes
 * whatever was opened to finalize with a success flag.
 */
package commons.db.jdbc.c3p0;

import commons.db.jdbc.DBManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DBAccessMethod<U> {
    
    private static final Log logger = LogFactory.getLog(DBAccessMethod.class.getSimpleName());
    
    protected DBManager manager;
    
    protected DBAccessMethod(DBManager manager) {
    	this.manager = manager;
	}
    
	public U accessDB(String sql, Object... params) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		// Set only after process returns, so any exception leaves it false for finalize; on
		// failure the exception is logged and null is returned.
		boolean success = false;
		U result = null;
		try {
			conn = manager.getConnection();
			ps = conn.prepareStatement(sql);
			rs = execute(ps, params);
            result = process(rs);
			success = true;
		} catch (SQLException e) {
			onSqlException(e);
		} catch (Exception e) {
			onException(e);
		} finally {
			// Runs on every path, so conn, ps or rs may be null here when an earlier step failed.
			finalize(conn, ps, rs, success);
		}
		return result;
	}
    
    /**
     * JDBC parameters are 1-based: params[0] binds to index 1.
     */
    protected void setParams(PreparedStatement ps, Object... params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i+1, params[i]);
        }
    }
    
    protected static void onSqlException(SQLException e) {
    	logger.error(e);
	}
    
    protected static void onException(Exception e) {
    	logger.error(e);
	}

	protected abstract ResultSet execute(PreparedStatement ps, Object... params) throws SQLException;

    protected abstract U process(ResultSet rs) throws SQLException;
    
	protected abstract void finalize(Connection conn, Statement stmt, ResultSet rs, boolean isSucc);
   

}
