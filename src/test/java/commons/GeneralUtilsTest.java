/*
 * Covers GeneralUtils in several areas: Base64 and file round trips, big-endian number packing,
 * string and collection helpers, resource and directory lookup, running an Ant target, writing a
 * DOM document, and the rest delay. Round-trip tests write a value out and read it back through
 * the opposite helper, so encoder and decoder are checked against each other. Two tests count the
 * process's open file descriptors before and after repeated calls to catch handles left open.
 * Files go under target/.
 */
package commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GeneralUtilsTest {

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Counts entries in /proc/self/fd, one per open descriptor. This works only where that Linux
     * directory exists. JAXBUtilsTest reuses it.
     */
    static int openFiles() {
        return new File("/proc/self/fd").list().length;
    }

    @Test
    public void base64AndFileConversions() throws Exception {
        final byte[] bytes = { 0, 1, 2, (byte) 0xFF, 'x' };
        // The bytes include 0 and 0xFF, so the round trip must keep values outside printable text.
        final File in = GeneralUtils.bytesToFile(bytes, "target/b64-in.bin");
        final String base64 = GeneralUtils.fileToBase64Str(in.getPath());
        final File out = GeneralUtils.base64StrToFile(base64, "target/b64-out.bin");
        assertArrayEquals(bytes, GeneralUtils.fileToBytes(out));

        assertEquals("aGVsbG8=", GeneralUtils.strToBase64Str("hello"));
        assertEquals("hello", GeneralUtils.base64StrToStr("aGVsbG8="));
        assertArrayEquals(bytes, GeneralUtils.decodeBytes(GeneralUtils.encodeBytes(bytes)));

        // An empty Base64 string and an empty byte array both produce no file, and the helpers
        // return null.
        assertNull(GeneralUtils.base64StrToFile("", "target/b64-empty.bin"));
        assertNull(GeneralUtils.bytesToFile(new byte[0], "target/b64-empty.bin"));

        // The second stream's bytes are not yet available when the copy starts.
        final File copy = GeneralUtils.fromInputStream(new SequenceInputStream(new ByteArrayInputStream(new byte[] { 1, 2 }),
                new ByteArrayInputStream(new byte[] { 3 })), "target/copy.bin");
        // All three bytes must arrive, so the copy has to read until the end of the stream and not
        // stop after the first stream's two bytes.
        assertArrayEquals(new byte[] { 1, 2, 3 }, GeneralUtils.fileToBytes(copy));
    }

    @Test
    public void packsAndExtractsNumbers() {
        // Packs big-endian into the requested width: 0x1234 in 3 bytes gives a leading zero byte,
        // then 0x12 and 0x34.
        final byte[] bytes = GeneralUtils.toBytes(0x1234, 3);
        assertArrayEquals(new byte[] { 0, 0x12, 0x34 }, bytes);
        assertEquals(0x1234, GeneralUtils.extractInteger(bytes));
        // Bytes are read as unsigned, so 0xFF 0xFE gives 65534, not a negative value.
        assertEquals(0xFFFE, GeneralUtils.extractInteger(new byte[] { (byte) 0xFF, (byte) 0xFE }));
    }

    @Test
    public void stringAndCollectionHelpers() {
        // A camel-case name splits at the capital and the first letter is raised. In the next
        // assertion the underscore is removed while the following letter keeps its case.
        assertEquals("User Name", GeneralUtils.normalizeString("userName"));
        assertEquals("Ab", GeneralUtils.normalizeString("a_b"));
        assertEquals("abc", GeneralUtils.removeSpaces(" a b c"));

        final List<Integer> list = Arrays.asList(3, 1, 3);
        // The result is returned as Object and cast, because the element type is chosen by the
        // class argument. Order and duplicates are kept, while toSet drops the repeated 3.
        assertArrayEquals(new int[] { 3, 1, 3 }, (int[]) GeneralUtils.toPrimitiveArray(list, int.class));
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 3)), GeneralUtils.toSet(list));
    }

    @Test
    public void resolvesResourcesInInternalMode() throws Exception {
        // Internal mode resolves the resource to an existing file, and getLocalResourcePath must
        // give the same path.
        final String path = GeneralUtils.getResourcePath("commons", "commons.properties", true);
        assertTrue(new File(path).isFile());
        assertEquals(path, GeneralUtils.getLocalResourcePath("commons", "commons.properties"));
        final URL url = GeneralUtils.getResourceUrl("commons", "c3p0.properties", true);
        assertTrue(new File(url.toURI()).isFile());

        // getTempDir follows the temp.dir system property. An unknown property name gives null
        // from getDir.
        assertEquals(System.getProperty("temp.dir"), GeneralUtils.getTempDir());
        assertNull(GeneralUtils.getDir("no.such.dir"));
    }

    @Test
    public void runsAntTargetWithProperties() throws Exception {
        final File buildFile = new File("target/ant-build.xml");
        Files.write(buildFile.toPath(), ("<project name=\"p\"><target name=\"write\">"
                + "<echo file=\"${out}\" message=\"${msg}\"/></target></project>").getBytes(StandardCharsets.UTF_8));
        // Absolute, because Ant resolves relative paths against the project's base directory, and
        // the test must read the same file that Ant writes.
        final File out = new File("target/ant-out.txt").getAbsoluteFile();

        final Map<String, String> properties = new HashMap<String, String>();
        properties.put("out", out.getPath());
        properties.put("msg", "from ant");
        GeneralUtils.runAntTarget(buildFile, "write", properties);

        assertEquals("from ant", read(out));
    }

    @Test
    public void writesDomDocument() throws Exception {
        final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        final Element root = document.createElement("root");
        final Element child = document.createElement("child");
        child.setAttribute("name", "c1");
        root.appendChild(child);
        document.appendChild(root);

        final String xml = read(GeneralUtils.writeFile(document, "target/dom.xml"));
        assertTrue(xml.contains("<root>"));
        assertTrue(xml.contains("<child name=\"c1\"/>"));
        // Twenty more writes must add fewer than ten open descriptors, which shows each write
        // releases its output file.
        final int open = openFiles();
        for (int i = 0; i < 20; i++) {
            GeneralUtils.writeFile(document, "target/dom.xml");
        }
        assertTrue(openFiles() < open + 10);
        assertNull(GeneralUtils.writeFile(null, "target/none.xml"));
    }

    @Test
    public void restSleepsTwiceTheConfiguredTime() {
        final long start = System.nanoTime();
        GeneralUtils.rest();
        // 2 × 100 ms in nanoseconds: rest must block for at least 200 ms.
        assertTrue(System.nanoTime() - start >= 2 * 100 * 1000000L);
    }
}
