/*
 * Exercises loading configuration from classpath resources, from plain properties and XML files,
 * and from an XML entry inside a jar, and rewriting that entry in place. The helpers create
 * directories under target, write UTF-8 files, and build a jar with plugin.xml between two other
 * entries. One test checks a jar on a file system other than the temp folder. The last test checks
 * that a plugin.xml placed beside the jar is chosen over the one inside it.
 */
package commons.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import commons.Constants;
import commons.config.jar.JarConfigUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.XMLConfiguration;
import org.junit.Test;

public class ConfigurationManagerTest {

    /**
     * The port 8080 is what the update tests overwrite with 9090 or 6060 and then read back.
     */
    private static final String PLUGIN_XML = "<plugin><server port=\"8080\"/></plugin>";

    /**
     * Makes the path absolute so the tests can pass it around freely. The result of mkdirs is
     * ignored because the directory may already exist from an earlier run.
     */
    private static File dir(String name) {
        final File dir = new File("target/" + name).getAbsoluteFile();
        dir.mkdirs();
        return dir;
    }

    private static File write(File file, String content) throws Exception {
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static File pluginJar(File dir) throws Exception {
        final File jar = new File(dir, "plugin.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            // The entries before and after plugin.xml let the update test confirm that rewriting
            // one entry keeps its neighbours.
            for (String[] entry : new String[][] { { "a.txt", "a" }, { "plugin.xml", PLUGIN_XML }, { "z.txt", "z" } }) {
                out.putNextEntry(new ZipEntry(entry[0]));
                out.write(entry[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return jar;
    }

    @Test
    public void loadsLocalAndFileConfigurations() throws Exception {
        // Expects the bundled commons properties resource to set time.to.rest to 100.
        final Configuration local = ConfigurationManager.loadLocalConfiguration("commons", "commons", Constants.FileExt.properties);
        assertEquals(100, local.getInt("time.to.rest"));

        final File dir = dir("conf-manager");
        final File props = write(new File(dir, "sample.properties"), "alpha=1\nbeta=two\n");
        final File xml = write(new File(dir, "sample.xml"), "<conf><gamma>3</gamma></conf>");

        final Configuration fromProps = ConfigurationManager.loadFileConfiguration(props.getPath(), Constants.FileExt.properties);
        final Configuration fromXml = ConfigurationManager.loadFileConfiguration(xml.getPath(), Constants.FileExt.xml);
        assertEquals("two", fromProps.getString("beta"));
        assertEquals(3, fromXml.getInt("gamma"));

        // The file names of configurations loaded above are expected to show up in the manager's
        // list of available configurations.
        assertTrue(ConfigurationManager.getAvailableConfigurations().contains("sample.properties"));
        assertTrue(ConfigurationManager.getAvailableConfigurations().contains("sample.xml"));

        // Flattening gives exactly the two keys of the properties file, with their values as
        // strings.
        final Properties all = ConfigurationManager.getAllProperties(fromProps);
        assertEquals(2, all.size());
        assertEquals("1", all.get("alpha"));
        assertEquals("two", all.get("beta"));
    }

    @Test
    public void readsPluginConfigurationFromTheJarAndUpdatesIt() throws Exception {
        final File jar = pluginJar(dir("plugin-in-jar"));

        final XMLConfiguration cfg = ConfigurationManager.getXmlConfiguration(jar.getPath(), "plugin.xml");
        // The XMLConfiguration from ConfigurationManager takes slash-and-@ keys such as
        // "server/@port". The configuration from JarConfigUtils.getConfiguration is read below
        // with bracket keys such as "server[@port]".
        assertEquals(8080, cfg.getInt("server/@port"));

        cfg.setProperty("server/@port", "9090");
        JarConfigUtils.updateJar(jar.getPath(), "plugin.xml", cfg);

        final Configuration updated = JarConfigUtils.getConfiguration(jar.getPath(), "plugin.xml");
        assertEquals(9090, updated.getInt("server[@port]"));
        try (JarFile jarFile = new JarFile(jar)) {
            assertNotNull(jarFile.getEntry("a.txt"));
            assertNotNull(jarFile.getEntry("z.txt"));
        }
        // Reading the same jar through a relative path confirms that the new port was written into
        // the jar file itself.
        assertEquals(9090, JarConfigUtils.getConfiguration("target/plugin-in-jar/plugin.jar", "plugin.xml").getInt("server[@port]"));
    }

    @Test
    public void updatesAJarOnAnotherFileSystemThanTheTempFolder() throws Exception {
        // This test needs a /dev/shm directory, so that the jar lies on a different file system
        // from the temp folder, as the test name states. The jar and the directory are removed at
        // the end.
        final File dir = new File("/dev/shm/commons-test");
        dir.mkdirs();
        final File jar = pluginJar(dir);
        final XMLConfiguration cfg = ConfigurationManager.getXmlConfiguration(jar.getPath(), "plugin.xml");
        cfg.setProperty("server/@port", "6060");
        JarConfigUtils.updateJar(jar.getPath(), "plugin.xml", cfg);

        assertEquals(6060, JarConfigUtils.getConfiguration(jar.getPath(), "plugin.xml").getInt("server[@port]"));
        jar.delete();
        dir.delete();
    }

    @Test
    public void fileBesideTheJarWins() throws Exception {
        final File dir = dir("plugin-beside-jar");
        final File jar = pluginJar(dir);
        // A plain file beside the jar holds port 7070, and it must win over the 8080 stored inside
        // the jar.
        write(new File(dir, "plugin.xml"), "<plugin><server port=\"7070\"/></plugin>");

        assertEquals(7070, ConfigurationManager.getXmlConfiguration(jar.getPath(), "plugin.xml").getInt("server/@port"));
        // For a jar that does not exist, resolution must give null, even though plugin.xml sits in
        // the same directory.
        assertNull(ConfigurationManager.resolveLocalConfigPath(new File(dir, "missing.jar").getPath(), "plugin.xml"));
    }
}
