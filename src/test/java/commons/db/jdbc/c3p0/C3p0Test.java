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
                return rs.next() ? rs.getString(1) : null;
            }
        }.accessDB(sql, params);
    }

    private static Void write(String sql, Object... params) {
        return new DBAccessWriteMethod<Void>(MANAGER) {
        }.accessDB(sql, params);
    }

    @BeforeClass
    public static void createSchema() throws SQLException {
        run("drop database if exists commons_test");
        run("create database commons_test");
        run("create table commons_test.item (id int primary key, name varchar(20)) engine=InnoDB");
    }

    @AfterClass
    public static void dropSchema() throws SQLException {
        run("drop database if exists commons_test");
    }

    @Test
    public void managersReachTheDatabase() {
        assertEquals("1", single("select 1"));

        final DBConfiguration conf = new DBConfiguration();
        conf.setDbDriver("com.mysql.jdbc.Driver");
        conf.setDbServer("localhost");
        conf.setDbPort(3306);
        conf.setDbName("test");
        conf.setDbUsername("root");
        conf.setDbPassword("");
        final C3p0DBManager manager = C3p0DBManager.getInstance(conf);
        assertSame(manager, C3p0DBManager.getInstance(conf));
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

        assertNull(write("insert into commons_test.no_such_table values (?)", 2));
        assertNull(write("insert into commons_test.item values (?, ?)", 1, "duplicate"));
        assertEquals("1", single("select count(*) from commons_test.item"));
        assertEquals("one", single("select name from commons_test.item where id = ?", 1));
    }

    @Test
    public void batchOverSeveralWorkersLandsWhole() {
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
}
