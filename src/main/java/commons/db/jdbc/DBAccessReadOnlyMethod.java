package commons.db.jdbc;

import java.sql.Connection;

/**
 * This class represents a DB access action of reading DB content
 * 
 * @param <U>		The data that is returned after the DB action execution
 */
public abstract class DBAccessReadOnlyMethod<U> extends DBAccessMethod<U> {

	/**
	 * {@inheritDoc}
	 */
	protected DBAccessReadOnlyMethod(DBManager manager) {
		super(manager);
	}
	
	/**
	 * {@inheritDoc}. The connection is only closed in this method.
	 */
	@Override
	protected void finalize(Connection conn, boolean isSucc) {
		// No commit or rollback happens here, so whatever the connection's pool or auto-commit
		// setting does with pending work applies.
		manager.close(conn);
	}

}
