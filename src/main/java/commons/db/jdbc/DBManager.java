package commons.db.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Implementations decide how null connections and SQL errors in close, rollback and commit are
 * handled; callers in this package pass whatever getConnection returned, possibly null.
 */
public interface DBManager {

	/**
	 * Get a connection to DB
	 * @return	{@link Connection}
	 * @throws SQLException
	 */
	Connection getConnection() throws SQLException;

	/**
	 * Close the connection
	 * @param conn	 {@link Connection} to close
	 */
	void close(Connection conn);
	
	/**
	 * To roll back current transaction
	 * @param conn		{@link Connection}
	 */
	void rollback(Connection conn);
	
	/**
	 * To commit current transaction
	 * @param conn		{@link Connection}
	 */
	void commit(Connection conn);

	/**
	 * To cleanup the whole manager entirely.
	 */
	void cleanup();
}
