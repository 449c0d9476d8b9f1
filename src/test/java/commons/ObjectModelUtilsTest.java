/*
 * Turns real query results into GenericResultSet objects in two ways: from a JDBC ResultSet run
 * through the shared c3p0 pool, and from a Hibernate query built by extractGenericResultSet. Each
 * test creates the data it needs, reads it back, and checks the headers and the record attributes,
 * which are keyed by QName. The class-level teardown drops the scratch database and a table, so
 * later runs start from an empty state.
 */
package commons;

import static org.junit.Assert.assertEquals;

import commons.db.hibernate.DBAccessReadOnlyMethod;
import commons.db.hibernate.DBAccessWriteMethod;
import commons.db.hibernate.HibernateManager;
import commons.db.hibernate.Item;
import commons.db.jdbc.DBHelper;
import commons.db.jdbc.c3p0.C3p0DBManager;
import commons.vo.GenericResultSet;
import commons.vo.Header;
import commons.vo.Record;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.Test;

public class ObjectModelUtilsTest {

    /**
     * One pool instance is shared by the helpers and the JDBC test.
     */
    private static final C3p0DBManager MANAGER = C3p0DBManager.getInstance();

    /**
     * Runs each statement in order on one borrowed connection, then hands the connection back to
     * the pool.
     */
    private static void sql(String... statements) throws SQLException {
        final Connection conn = MANAGER.getConnection();
        for (String statement : statements) {
            DBHelper.executeStatement(conn, statement);
        }
        MANAGER.close(conn);
    }

    /**
     * Record values are held as other attributes under an unqualified QName equal to the column or
     * alias name.
     */
    private static String value(Record record, String name) {
        return record.getOtherAttributes().get(new QName(name));
    }

    @AfterClass
    public static void dropTables() throws SQLException {
        sql("drop database if exists commons_test_om", "drop table if exists test.commons_test_item");
    }

    @Test
    public void jdbcResultSetBecomesGenericResultSet() throws SQLException {
        // Dropping the database first lets the test run again after a failed run that skipped the
        // teardown.
        sql("drop database if exists commons_test_om", "create database commons_test_om",
                "create table commons_test_om.person (user_name varchar(10), age int)",
                "insert into commons_test_om.person values ('ann', 30), ('bob', null)");

        final GenericResultSet grs = new commons.db.jdbc.c3p0.DBAccessReadOnlyMethod<GenericResultSet>(MANAGER) {
            @Override
            protected GenericResultSet process(ResultSet rs) throws SQLException {
                return ObjectModelUtils.toGenericResultSet(rs);
            }
        }.accessDB("select user_name as userName, age from commons_test_om.person order by user_name");

        // Header names come from the column labels. Display names are derived from them, so
        // userName becomes "User Name" and age becomes "Age".
        final List<Header> headers = grs.getMetaData().getHeader();
        assertEquals(2, headers.size());
        assertEquals("userName", headers.get(0).getName());
        assertEquals("User Name", headers.get(0).getDisplayName());
        assertEquals("Age", headers.get(1).getDisplayName());
        final List<Record> records = grs.getRecords().getRecord();
        // Ordering by user_name makes ann the first record and bob the second.
        assertEquals(2, records.size());
        assertEquals("ann", value(records.get(0), "userName"));
        assertEquals("30", value(records.get(0), "age"));
        // A SQL null comes back as the four-letter string "null", not as a missing attribute.
        assertEquals("null", value(records.get(1), "age"));
    }

    @Test
    public void hibernateProjectionBecomesGenericResultSet() throws Exception {
        final File dir = new File("target/hibernate-projection");
        dir.mkdirs();
        // The configuration is copied into its own directory, because getManager takes a directory
        // path. Replacing the existing file lets the copy succeed on reruns.
        Files.copy(new File(getClass().getResource("/hibernate/hibernate.cfg.xml").toURI()).toPath(),
                new File(dir, "hibernate.cfg.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
        final HibernateManager manager = HibernateManager.getManager(dir.getPath());
        try {
            new DBAccessWriteMethod<Void>(manager) {
                @Override
                protected Void executeWrite(Session session) {
                    session.save(new Item("hammer", "tool"));
                    session.save(new Item("rose", "plant"));
                    return null;
                }
            }.accessDB();

            final GenericResultSet grs = new DBAccessReadOnlyMethod<GenericResultSet>(manager) {
                @Override
                protected GenericResultSet execute(Session session) {
                    // The arguments map name to the output attribute itemName, keep only rows
                    // whose kind is tool, and add a constant source attribute set to shop.
                    return ObjectModelUtils.extractGenericResultSet(session, Item.class,
                            Collections.singletonMap("name", "itemName"),
                            Collections.<String, Object>singletonMap("kind", "tool"),
                            Collections.singletonMap("source", "shop"));
                }
            }.accessDB();

            final List<Record> records = grs.getRecords().getRecord();
            assertEquals(1, records.size());
            // Only the projected field and the constant appear, so exactly 2 attributes.
            assertEquals(2, records.get(0).getOtherAttributes().size());
            assertEquals("hammer", value(records.get(0), "itemName"));
            assertEquals("shop", value(records.get(0), "source"));
        } finally {
            // Runs even when an assertion fails, so the manager is always cleaned up.
            manager.cleanup();
        }
    }
}
