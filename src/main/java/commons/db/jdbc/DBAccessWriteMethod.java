package commons.db.jdbc;

import java.sql.Connection;

/**
 * This class represents a DB access action that will write things into the DB.
 * 
 * @param <U>		The data that is returned after the DB action execution
 */
public abstract class DBAccessWriteMethod<U> extends DBAccessMethod<U> {

	/**
	 * {@inheritDoc}
	 */
	protected DBAccessWriteMethod(DBManager manager) {
		super(manager);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void finalize(Connection conn, boolean isSucc) {
		// Commit only when execute returned normally; any exception leads to rollback before the
		// close.
		if(isSucc) {
			manager.commit(conn);
		} else {
			manager.rollback(conn);
		}
		manager.close(conn);
	}
	
}
