/*
 * Exercises C3p0DBManager and the SQL-taking access methods of the c3p0 package against a
 * commons_test MySQL database, built before the tests and dropped after them. run executes raw DDL
 * on a pooled connection. single returns the first column of the first row, or null when there is
 * no row. write runs a parameterised statement through a write method that overrides nothing. The
 * tests cover one shared manager per configuration across threads, parameter binding, failed
 * writes that return null without touching stored rows, and batch inserts split across workers.
 */
package commons.db.jdbc.c3p0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import commons.db.jdbc.DBHelper;
import commons.vo.DBConfiguration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class C3p0Test {

    private static final C3p0DBManager MANAGER = C3p0DBManager.getInstance();

    private static void run(String sql) throws SQLException {
        final Connection conn = MANAGER.getConnection();
        DBHelper.executeStatement(conn, sql);
        MANAGER.close(conn);
    }

    private static String single(String sql, Object... params) {
        return new DBAccessReadOnlyMethod<String>(MANAGER) {
            @Override
            protected String process(ResultSet rs) throws SQLException {
                // When no row matches, next() is false and null is returned instead of reading
                // from an empty result.
                return rs.next() ? rs.getString(1) : null;
            }
        }.accessDB(sql, params);
    }

    private static Void write(String sql, Object... params) {
        // The empty body creates an anonymous subclass without overriding anything, so the write
        // depends entirely on the base class handling the SQL and its parameters.
        return new DBAccessWriteMethod<Void>(MANAGER) {
        }.accessDB(sql, params);
    }

    @BeforeClass
    public static void createSchema() throws SQLException {
        run("drop database if exists commons_test");
        run("create database commons_test");
        // The primary key on id is what makes the second insert of id 1 fail in
        // writesAndReadsWithParameters.
        run("create table commons_test.item (id int primary key, name varchar(20)) engine=InnoDB");
    }

    @AfterClass
    public static void dropSchema() throws SQLException {
        run("drop database if exists commons_test");
    }

    /**
     * Builds a configuration that points at a local MySQL server on port 3306 and the database
     * test. The select database() check later depends on that database name.
     */
    private static DBConfiguration localConfiguration() {
        final DBConfiguration conf = new DBConfiguration();
        conf.setDbDriver("com.mysql.jdbc.Driver");
        conf.setDbServer("localhost");
        conf.setDbPort(3306);
        conf.setDbName("test");
        conf.setDbUsername("root");
        conf.setDbPassword("");
        return conf;
    }

    @Test
    public void managersReachTheDatabase() throws Exception {
        assertEquals("1", single("select 1"));

        final DBConfiguration conf = localConfiguration();
        // Two threads call getInstance with the same configuration object at the same moment. The
        // assertSame checks then require both threads, and a later call, to get one single
        // manager.
        final Callable<C3p0DBManager> getInstance = () -> C3p0DBManager.getInstance(conf);
        final ExecutorService callers = Executors.newFixedThreadPool(2);
        final List<Future<C3p0DBManager>> both = callers.invokeAll(Arrays.asList(getInstance, getInstance));
        // invokeAll returns only after every task has finished, so shutting the pool down here
        // drops no work, and both futures already hold results.
        callers.shutdown();
        final C3p0DBManager manager = both.get(0).get();
        assertSame(manager, both.get(1).get());
        assertSame(manager, C3p0DBManager.getInstance(conf));
        // select database() returns the current schema, showing that this manager's connections
        // use the database named in the configuration.
        assertEquals("test", new DBAccessReadOnlyMethod<String>(manager) {
            @Override
            protected String process(ResultSet rs) throws SQLException {
                rs.next();
                return rs.getString(1);
            }
        }.accessDB("select database()"));
        manager.cleanup();
    }

    @Test
    public void writesAndReadsWithParameters() {
        write("insert into commons_test.item values (?, ?)", 1, "one");
        assertEquals("one", single("select name from commons_test.item where id = ?", 1));

        // An unknown table and a duplicate key both make write return null. The count of 1 and the
        // unchanged name afterwards show that neither attempt altered the table.
        assertNull(write("insert into commons_test.no_such_table values (?)", 2));
        assertNull(write("insert into commons_test.item values (?, ?)", 1, "duplicate"));
        assertEquals("1", single("select count(*) from commons_test.item"));
        assertEquals("one", single("select name from commons_test.item where id = ?", 1));
    }

    @Test
    public void batchOverSeveralWorkersLandsWhole() {
        // setBatchParams supplies five rows, ids 100 to 104. The asserts check that all five
        // arrive, whatever split the constructor arguments produce.
        new DBAccessWriteBatchMethod(MANAGER, 2, 1) {
            @Override
            protected void setBatchParams(PreparedStatement ps) throws SQLException {
                for (int i = 100; i < 105; i++) {
                    setParams(ps, i, "row" + i);
                }
            }
        }.accessDB("insert into commons_test.item values (?, ?)");

        assertEquals("5", single("select count(*) from commons_test.item where id >= ?", 100));
        assertEquals("row104", single("select name from commons_test.item where id = ?", 104));
    }

    @Test
    public void batchRunsEachWorkerOnce() {
        final int[] runs = new int[1];
        // Counts log records whose message contains "starting to work". publish is synchronized so
        // that increments from records published on different worker threads are not lost.
        final Handler counter = new Handler() {
            @Override
            public synchronized void publish(LogRecord record) {
                if (record.getMessage().contains("starting to work")) runs[0]++;
            }
            @Override
            public void flush() {
            }
            @Override
            public void close() {
            }
        };
        // The handler must be attached to the logger with exactly this name; a different name
        // would leave the count at 0.
        final Logger log = Logger.getLogger("DBAccessWriteBatchMethod");
        log.addHandler(counter);
        try {
            new DBAccessWriteBatchMethod(MANAGER, 1, 1) {
                @Override
                protected void setBatchParams(PreparedStatement ps) throws SQLException {
                    for (int i = 10; i < 30; i++) {
                        setParams(ps, i, "row" + i);
                    }
                }
            }.accessDB("insert into commons_test.item values (?, ?)");
        } finally {
            // The handler is removed in finally so it stops counting even if accessDB throws, and
            // does not leak into other tests.
            log.removeHandler(counter);
        }
        // The test expects one "starting to work" record per row. Ids 10 to 29 are 20 rows, so
        // there should be 20 records and 20 stored rows.
        assertEquals(20, runs[0]);
        assertEquals("20", single("select count(*) from commons_test.item where id between ? and ?", 10, 29));
    }

    @Test
    public void batchOnAClosedPoolEndsWithoutRows() {
        // The manager's pool is cleaned up before the batch runs. accessDB then returns null, and
        // no row with id 50 reaches the default database.
        final C3p0DBManager closed = C3p0DBManager.getInstance(localConfiguration());
        closed.cleanup();
        assertNull(new DBAccessWriteBatchMethod(closed, 2, 1) {
            @Override
            protected void setBatchParams(PreparedStatement ps) throws SQLException {
                setParams(ps, 50, "row50");
            }
        }.accessDB("insert into commons_test.item values (?, ?)"));
        assertEquals("0", single("select count(*) from commons_test.item where id = ?", 50));
    }
}
