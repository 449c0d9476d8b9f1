/*
 * Tests that a write access method commits when its body returns and undoes the work when its body
 * throws, using a MySQL database named commons_test_jdbc that is created before the tests and
 * dropped after them. count reads the row total through a read-only access method. insert adds one
 * id through a write access method and can throw after the statement has run. The single test
 * inserts one good row, then one failing row, and checks the count after each to see whether the
 * row was kept.
 */
package commons.db.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import commons.db.jdbc.c3p0.C3p0DBManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class JdbcAccessMethodsTest {

    private static final DBManager MANAGER = C3p0DBManager.getInstance();

    private static Integer count() {
        return new DBAccessReadOnlyMethod<Integer>(MANAGER) {
            @Override
            protected Integer execute(Connection conn) throws SQLException {
                final Statement stmt = conn.createStatement();
                final ResultSet rs = stmt.executeQuery("select count(*) from commons_test_jdbc.item");
                // count(*) always yields exactly one row, but the cursor starts before it, so
                // next() must be called before getInt can read the value.
                rs.next();
                final int count = rs.getInt(1);
                DBHelper.closeResultSetAndStatement(rs, stmt);
                return count;
            }
        }.accessDB();
    }

    private static String insert(final int id, final boolean fail) {
        return new DBAccessWriteMethod<String>(MANAGER) {
            @Override
            protected String execute(Connection conn) throws SQLException {
                // With autocommit off, the insert stays in an open transaction. With autocommit
                // on, JDBC would commit the statement at once, and the failing case would leave a
                // second row behind.
                conn.setAutoCommit(false);
                DBHelper.executeStatement(conn, "insert into commons_test_jdbc.item values (" + id + ")");
                if (fail) {
                    // The exception is thrown after the insert has run, so row 2 exists only
                    // inside the uncommitted transaction.
                    throw new IllegalStateException("after the insert");
                }
                return "done";
            }
        }.accessDB();
    }

    @BeforeClass
    public static void createSchema() throws SQLException {
        final Connection conn = MANAGER.getConnection();
        DBHelper.executeStatement(conn, "drop database if exists commons_test_jdbc");
        DBHelper.executeStatement(conn, "create database commons_test_jdbc");
        // InnoDB is required because MySQL rolls back only transactional engines; a
        // non-transactional table would keep the failed row.
        DBHelper.executeStatement(conn, "create table commons_test_jdbc.item (id int primary key) engine=InnoDB");
        MANAGER.close(conn);
    }

    @AfterClass
    public static void dropSchema() throws SQLException {
        final Connection conn = MANAGER.getConnection();
        DBHelper.executeStatement(conn, "drop database if exists commons_test_jdbc");
        MANAGER.close(conn);
    }

    @Test
    public void commitsOnSuccessAndRollsBackOnException() {
        assertEquals("done", insert(1, false));
        assertEquals(Integer.valueOf(1), count());

        // For id 2, accessDB returns null instead of the body's result, and the count stays at 1,
        // which shows the failed insert was not kept.
        assertNull(insert(2, true));
        assertEquals(Integer.valueOf(1), count());
    }
}
