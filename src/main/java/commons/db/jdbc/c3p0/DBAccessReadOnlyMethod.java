/*
 * Read variant: execute binds params and runs executeQuery, and finalize closes the result set,
 * statement and connection with no commit or rollback, whatever isSucc says; subclasses supply
 * only process.
 */
package commons.db.jdbc.c3p0;

import commons.db.jdbc.DBHelper;
import commons.db.jdbc.DBManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class DBAccessReadOnlyMethod<U> extends DBAccessMethod<U> {

	protected DBAccessReadOnlyMethod(DBManager manager) {
		super(manager);
	}

	@Override
	protected ResultSet execute(PreparedStatement ps, Object... params) throws SQLException {
    	setParams(ps, params);
        return ps.executeQuery();
	}

	@Override
	protected void finalize(Connection conn, Statement stmt, ResultSet rs, boolean isSucc) {
		DBHelper.closeResultSetAndStatement(rs, stmt);
		manager.close(conn);
	}

}
