/*
 * Runs Hibernate writes and reads against the MySQL database named in the classpath
 * hibernate.cfg.xml, through managers built three ways: from a directory, from a directory with a
 * second named configuration, and from a jar. The save and names helpers wrap the write and
 * read-only access classes; a null database name selects the no-argument accessDB. Each test calls
 * cleanup in finally, and two of them then check that the session factories are closed. After all
 * tests, the table and the second database are dropped over a pooled JDBC connection.
 */
package commons.db.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import commons.db.jdbc.DBHelper;
import commons.db.jdbc.c3p0.C3p0DBManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.Test;

public class HibernateManagerTest {

    private static String cfgDir() throws Exception {
        // Converting the resource URI to a File needs a plain file: URI, so hibernate.cfg.xml must
        // be a file on disk rather than inside a jar.
        return new File(HibernateManagerTest.class.getResource("/hibernate/hibernate.cfg.xml").toURI()).getParent();
    }

    private static String cfg() throws Exception {
        // Returns the configuration text so the tests can copy it, edited, into another directory
        // and into a jar.
        return new String(Files.readAllBytes(new File(cfgDir(), "hibernate.cfg.xml").toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Runs the statements in order on one pooled connection and then hands that connection back.
     */
    private static void sql(String... statements) throws Exception {
        final C3p0DBManager manager = C3p0DBManager.getInstance();
        final Connection conn = manager.getConnection();
        for (String statement : statements) {
            DBHelper.executeStatement(conn, statement);
        }
        manager.close(conn);
    }

    /**
     * With fail set, the exception thrown after saving must roll back the whole write. The test
     * then expects accessDB to return null rather than throw.
     */
    private static Void save(HibernateManager manager, String dbName, final boolean fail, final String... names) {
        final DBAccessWriteMethod<Void> write = new DBAccessWriteMethod<Void>(manager) {
            @Override
            protected Void executeWrite(Session session) {
                for (String name : names) {
                    session.save(new Item(name, "tool"));
                }
                if (fail) {
                    throw new IllegalStateException("after the save");
                }
                return null;
            }
        };
        return dbName == null ? write.accessDB() : write.accessDB(dbName);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(HibernateManager manager, String dbName) {
        final DBAccessReadOnlyMethod<List<String>> read = new DBAccessReadOnlyMethod<List<String>>(manager) {
            @Override
            protected List<String> execute(Session session) {
                // The query sorts by name, so the list comparisons do not depend on insert order.
                return session.createQuery("select i.name from Item i order by i.name").list();
            }
        };
        return dbName == null ? read.accessDB() : read.accessDB(dbName);
    }

    @AfterClass
    public static void dropTables() throws Exception {
        // The table lives in the test database named by the classpath configuration. The second
        // database comes from the named-configuration test.
        sql("drop table if exists test.commons_test_item", "drop database if exists commons_test_b");
    }

    @Test
    public void savesReadsAndRollsBackAFailingWrite() throws Exception {
        final HibernateManager manager = HibernateManager.getManager(cfgDir());
        try {
            save(manager, null, false, "hammer", "saw");
            assertEquals(Arrays.asList("hammer", "saw"), names(manager, null));

            // The failed write returns null and "drill" is absent afterwards, so its save was
            // rolled back.
            assertNull(save(manager, null, true, "drill"));
            assertEquals(Arrays.asList("hammer", "saw"), names(manager, null));
        } finally {
            // A read leaves its transaction open on the pooled connection, and with it a lock that
            // the next factory's schema export would wait for.
            manager.cleanup();
        }
    }

    @Test
    public void namedConfigurationsReachTheirOwnFactories() throws Exception {
        sql("drop database if exists commons_test_b", "create database commons_test_b");
        final File dir = new File("target/hibernate-multi");
        dir.mkdirs();
        // The same configuration is written twice. The "b." file points at commons_test_b instead
        // of test, which relies on the URL containing "3306/test".
        Files.write(new File(dir, "hibernate.cfg.xml").toPath(), cfg().getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "b.hibernate.cfg.xml").toPath(),
                cfg().replace("3306/test", "3306/commons_test_b").getBytes(StandardCharsets.UTF_8));
        final HibernateManager manager = HibernateManager.getManager(dir.getPath());
        try {
            // An empty name selects the factory built from hibernate.cfg.xml, and "b" the one
            // built from b.hibernate.cfg.xml.
            save(manager, "", false, "level");
            assertEquals(Arrays.asList("level"), names(manager, ""));
            // The item written through the default factory must not appear in database b.
            assertTrue(names(manager, "b").isEmpty());
        } finally {
            manager.cleanup();
        }
        // cleanup must close both the default and the named factory.
        assertTrue(manager.getSessionFactory("").isClosed());
        assertTrue(manager.getSessionFactory("b").isClosed());
    }

    @Test
    public void jarConfigurationWorksAndCleanupClosesIt() throws Exception {
        // The jar holds hibernate.cfg.xml at its root, and the manager is built from the jar file
        // itself.
        final File jar = new File("target/hibernate-conf.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("hibernate.cfg.xml"));
            out.write(cfg().getBytes(StandardCharsets.UTF_8));
        }
        final HibernateManager manager = HibernateManager.getManager(jar);
        try {
            save(manager, null, false, "wrench");
            assertEquals(Arrays.asList("wrench"), names(manager, null));
        } finally {
            manager.cleanup();
        }
        // The no-argument getSessionFactory returns the default factory, which cleanup must have
        // closed.
        assertTrue(manager.getSessionFactory().isClosed());
    }
}
