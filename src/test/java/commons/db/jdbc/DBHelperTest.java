/*
 * Tests JDBC helpers against a local MySQL server through the shared c3p0-backed manager. Before
 * the tests, a source database is created with two InnoDB tables, one of them holding two rows;
 * afterwards it is dropped along with both target databases. The tests clone schema structure into
 * a target reached through the same manager and into one given by a separate configuration, and
 * copy one table's rows. They also check that failing calls return their connection to a
 * one-connection pool, and convert MySQL URLs to and from DBConfiguration.
 */
package commons.db.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import commons.db.jdbc.c3p0.C3p0DBManager;
import commons.vo.DBConfiguration;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DBHelperTest {

    /**
     * The shared pool used by every test and helper below.
     */
    private static final DBManager MANAGER = C3p0DBManager.getInstance();

    /**
     * Runs each statement in order on one pooled connection, then returns the connection to the
     * pool.
     */
    private static void run(String... sqls) throws SQLException {
        final Connection conn = MANAGER.getConnection();
        for (String sql : sqls) {
            DBHelper.executeStatement(conn, sql);
        }
        MANAGER.close(conn);
    }

    private static int count(String table) throws SQLException {
        final Connection conn = MANAGER.getConnection();
        final Statement stmt = conn.createStatement();
        // Each helper call borrows its own connection and gives it back before returning the
        // count.
        final ResultSet rs = stmt.executeQuery("select count(*) from " + table);
        rs.next();
        final int count = rs.getInt(1);
        DBHelper.closeResultSetAndStatement(rs, stmt);
        MANAGER.close(conn);
        return count;
    }

    @BeforeClass
    public static void createSchema() throws SQLException {
        run("drop database if exists commons_test_src",
                "create database commons_test_src",
                "create table commons_test_src.a (id int primary key) engine=InnoDB",
                "create table commons_test_src.b (name varchar(10)) engine=InnoDB",
                "insert into commons_test_src.a values (1), (2)");
    }

    @AfterClass
    public static void dropSchemas() throws SQLException {
        run("drop database if exists commons_test_src",
                "drop database if exists commons_test_dst1",
                "drop database if exists commons_test_dst2");
    }

    @Test
    public void clonesSchemasAndCopiesContent() throws SQLException {
        // Cloning copies structure only: both target tables exist but are empty.
        DBHelper.cloneSchemaStruct(MANAGER, MANAGER, "commons_test_src", "commons_test_dst1");
        assertEquals(0, count("commons_test_dst1.a"));
        assertEquals(0, count("commons_test_dst1.b"));
        // Copying table a by name within the same manager brings over the two source rows.
        DBHelper.copyTableContent(MANAGER, "commons_test_src", "commons_test_dst1", "a");
        assertEquals(2, count("commons_test_dst1.a"));

        // The URL names no database, so this configuration reaches only the server, and the clone
        // must create commons_test_dst2 through it.
        final DBConfiguration target = DBHelper.fromDBData("jdbc:mysql://localhost:3306?relaxAutoCommit=true", "root", "");
        DBHelper.cloneSchemaStruct(MANAGER, target, "commons_test_src", "commons_test_dst2");
        assertEquals(0, count("commons_test_dst2.a"));
        assertEquals(0, count("commons_test_dst2.b"));
        // Closes the pool served for the target configuration, so its connections do not stay open
        // after the test.
        C3p0DBManager.getInstance(target).cleanup();
    }

    /**
     * A connection that was not handed back would make the final getConnection wait. The timeout
     * turns that wait into a failure.
     */
    @Test(timeout = 60000)
    public void failedCallsGiveTheirConnectionsBack() throws SQLException {
        final DBConfiguration single = DBHelper.fromDBData("jdbc:mysql://localhost:3306/test?relaxAutoCommit=true", "root", "");
        // With exactly one connection in the pool, any failing call that kept its connection would
        // block the check at the end.
        single.setDbMinPoolSize(1);
        single.setDbMaxPoolSize(1);
        single.setDbAcquireInc(1);
        final DBManager oneConnection = C3p0DBManager.getInstance(single);
        try {
            try {
                DBHelper.copyTableContent(oneConnection, "commons_test_src", "commons_test_src", "no_such_table");
                fail();
            } catch (SQLException expected) {
            }
            try {
                // This schema name is 67 characters long, more than MySQL's 64-character
                // identifier limit, so the clone must fail with SQLException.
                DBHelper.cloneSchemaStruct(oneConnection, MANAGER, "commons_test_src", "commons_test_name_longer_than_sixty_four_characters_is_refused_here");
                fail();
            } catch (SQLException expected) {
            }
            final DBConfiguration otherDriver = DBHelper.fromDBData("jdbc:mysql://localhost:3306?relaxAutoCommit=true", "root", "");
            // The target names a different driver class, and the clone is expected to reject it
            // with IllegalArgumentException.
            otherDriver.setDbDriver("org.postgresql.Driver");
            try {
                DBHelper.cloneSchemaStruct(oneConnection, otherDriver, "commons_test_src", "commons_test_dst2");
                fail();
            } catch (IllegalArgumentException expected) {
            }
            // The pool's only connection is free again.
            oneConnection.close(oneConnection.getConnection());
        } finally {
            oneConnection.cleanup();
        }
    }

    @Test
    public void urlAndConfigurationConvertBothWays() {
        final DBConfiguration withName = DBHelper.fromDBData("jdbc:mysql://db.local:3307/sales?relaxAutoCommit=true", "u", "p");
        assertEquals("db.local", withName.getDbServer());
        assertEquals(Integer.valueOf(3307), withName.getDbPort());
        assertEquals("sales", withName.getDbName());
        assertEquals("u", withName.getDbUsername());
        // No pool size is given, so the expected maximum of 10 is the default.
        assertEquals(Integer.valueOf(10), withName.getDbMaxPoolSize());
        // Building the URL back from the configuration reproduces the input exactly.
        assertEquals("jdbc:mysql://db.local:3307/sales?relaxAutoCommit=true", DBHelper.createDBUrl(withName));

        final DBConfiguration withoutName = DBHelper.fromDBData("jdbc:mysql://db.local:3307?relaxAutoCommit=true", "u", "p");
        // Without a database, the name is null and the rebuilt URL has no path segment before the
        // query.
        assertNull(withoutName.getDbName());
        assertEquals(Integer.valueOf(3307), withoutName.getDbPort());
        assertEquals("jdbc:mysql://db.local:3307?relaxAutoCommit=true", DBHelper.createDBUrl(withoutName));
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherUrlThrows() {
        // Only jdbc:mysql URLs are parsed; any other URL is expected to throw
        // IllegalArgumentException.
        DBHelper.fromDBData("jdbc:postgresql://localhost:5432/test", "u", "p");
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherDriverThrows() {
        // createDBUrl is expected to reject a driver other than MySQL's with
        // IllegalArgumentException.
        DBHelper.createDBUrl("org.postgresql.Driver", "localhost", 5432, "test", "u", "p");
    }
}
