/*
 * Checks JAXBUtils marshalling and unmarshalling. A configuration with a root element and a report
 * type without one are each written to a file and read back through all six unmarshall overloads:
 * path, File, bytes, stream, URL and DOM document. Each copy read back must carry the original
 * field values. The test also checks that repeated marshalling releases its file handles and that
 * malformed XML gives null instead of throwing.
 */
package commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import commons.vo.ExtendedConfiguration;
import commons.vo.IntParameter;
import commons.vo.MainType;
import commons.vo.ReportDescriptor;
import commons.vo.ReportRepresentationType;
import commons.vo.ReportType;
import commons.vo.StringParameter;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class JAXBUtilsTest {

    /** Reads the file back through every unmarshall overload. */
    private static <U> List<U> readEveryWay(File file, Class<U> type) throws Exception {
        // One entry per overload, in a fixed order, so the caller applies the same assertions to
        // all six results.
        final List<U> read = new ArrayList<U>();
        read.add(JAXBUtils.unmarshall(file.getPath(), type));
        read.add(JAXBUtils.unmarshall(file, type));
        read.add(JAXBUtils.unmarshall(Files.readAllBytes(file.toPath()), type));
        try (FileInputStream in = new FileInputStream(file)) {
            read.add(JAXBUtils.unmarshall(in, type));
        }
        read.add(JAXBUtils.unmarshall(file.toURI().toURL(), type));
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // JAXB matches DOM nodes by namespace-aware names, and the default factory does not build
        // such nodes.
        factory.setNamespaceAware(true);
        read.add(JAXBUtils.unmarshall(factory.newDocumentBuilder().parse(file), type));
        return read;
    }

    @Test
    public void rootElementRoundTripsThroughEveryOverload() throws Exception {
        final IntParameter k = new IntParameter();
        k.setName("k");
        k.setValue(42);
        final StringParameter s = new StringParameter();
        s.setName("s");
        s.setValue("text");
        final ExtendedConfiguration conf = new ExtendedConfiguration();
        conf.setName("conf");
        conf.getParam().add(k);
        conf.getParam().add(s);
        final File file = new File("target/jaxb-conf.xml");

        JAXBUtils.marshall(file.getPath(), ExtendedConfiguration.class, conf);
        // After a first write, twenty more must add fewer than ten open descriptors, using the
        // counter from GeneralUtilsTest.
        final int open = GeneralUtilsTest.openFiles();
        for (int i = 0; i < 20; i++) {
            JAXBUtils.marshall(file.getPath(), ExtendedConfiguration.class, conf);
        }
        assertTrue(GeneralUtilsTest.openFiles() < open + 10);

        for (ExtendedConfiguration read : readEveryWay(file, ExtendedConfiguration.class)) {
            assertEquals("conf", read.getName());
            // The list keeps its order and element subtypes, so index 0 is the int parameter and
            // index 1 the string one.
            assertEquals(42, ((IntParameter) read.getParam().get(0)).getValue());
            assertEquals("text", ((StringParameter) read.getParam().get(1)).getValue());
        }
    }

    @Test
    public void classWithoutRootElementIsWrappedAndReadsBack() throws Exception {
        final ReportType type = new ReportType();
        type.setMainType(MainType.SIMPLE);
        type.setRepType(ReportRepresentationType.PIE);
        final ReportDescriptor report = new ReportDescriptor();
        report.setName("sales");
        report.setSql("select 1");
        report.setReportTypes(type);
        final File file = new File("target/jaxb-report.xml");

        JAXBUtils.marshall(file.getPath(), ReportDescriptor.class, report);

        // The written text must hold an element named after the class, which shows that marshall
        // added a wrapper for the type with no root element.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("<ReportDescriptor"));
        for (ReportDescriptor read : readEveryWay(file, ReportDescriptor.class)) {
            assertEquals("sales", read.getName());
            assertEquals("select 1", read.getSql());
            assertEquals(ReportRepresentationType.PIE, read.getReportTypes().getRepType());
        }
    }

    @Test
    public void malformedXmlGivesNull() {
        // The element is never closed, and the expectation is null rather than an exception.
        assertNull(JAXBUtils.unmarshall("<ExtendedConfiguration".getBytes(StandardCharsets.UTF_8), ExtendedConfiguration.class));
    }
}
