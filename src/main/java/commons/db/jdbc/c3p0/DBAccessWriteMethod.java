/*
 * Update variant: execute binds params and runs executeUpdate, process always yields null, and
 * finalize closes the statement, commits on success or rolls back on failure, then returns the
 * connection.
 */
package commons.db.jdbc.c3p0;

import commons.db.jdbc.DBHelper;
import commons.db.jdbc.DBManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class DBAccessWriteMethod<U> extends DBAccessMethod<U> {

	protected DBAccessWriteMethod(DBManager manager) {
		super(manager);
	}

	@Override
	protected ResultSet execute(PreparedStatement ps, Object... params) throws SQLException {
		setParams(ps, params);
        // No result set is produced, so finalize receives null for rs, which the close helper
        // skips.
        ps.executeUpdate();
		return null;
	}
	
	@Override
	protected final U process(ResultSet rs) throws SQLException {
		return null;
	}

	@Override
	protected void finalize(Connection conn, Statement stmt, ResultSet rs, boolean isSucc) {
		DBHelper.closeResultSetAndStatement(rs, stmt);
		if(isSucc) {
			manager.commit(conn);
		} else {
			manager.rollback(conn);
		}
		manager.close(conn);
	}

}
