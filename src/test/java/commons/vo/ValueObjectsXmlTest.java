/*
 * Checks that several XML-bound value types survive being written to XML and read back unchanged.
 * Each test builds an object tree through setters and live list getters, sends it through
 * roundTrip, and then asserts that the copy read back holds the same field values. roundTrip
 * marshals with ObjectFactory passed alongside the root type, requires a default namespace
 * declaration in the output, and unmarshals the bytes as the same type.
 */
package commons.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import commons.JAXBUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.namespace.QName;

import org.junit.Test;

public class ValueObjectsXmlTest {

    /** Marshals the value, checks the namespace and reads it back. */
    private static <U> U roundTrip(Class<U> type, U value) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output stream is filled in memory, so the bytes can be both inspected as text and
        // handed straight to the unmarshaller.
        JAXBUtils.marshall(out, new Class[] { ObjectFactory.class }, type, value);
        final byte[] xml = out.toByteArray();
        assertTrue(new String(xml, StandardCharsets.UTF_8).contains("xmlns=\"http://base\""));
        return JAXBUtils.unmarshall(xml, type);
    }

    @Test
    public void reportsRoundTrip() {
        final ReportType type = new ReportType();
        type.setMainType(MainType.OLAP);
        type.setRepType(ReportRepresentationType.STACKED_COLUMN);
        final VisualData visual = new VisualData();
        // The grouping is left empty, and nothing about it is asserted afterwards.
        visual.setGroups(new Grouping());
        visual.setCategoryField("month");
        visual.setIsHier(true);
        final ReportDescriptor report = new ReportDescriptor();
        report.setName("sales");
        report.setSql("select * from sales");
        report.setNRecords(5);
        report.setReportTypes(type);
        report.setVisualData(visual);
        final Reports reports = new Reports();
        reports.getReport().add(report);

        // Only one report was added, so index 0 is that report.
        final ReportDescriptor read = roundTrip(Reports.class, reports).getReport().get(0);
        assertEquals("sales", read.getName());
        assertEquals("select * from sales", read.getSql());
        // The expected value is boxed because getNRecords returns an Integer, so assertEquals
        // compares two objects.
        assertEquals(Integer.valueOf(5), read.getNRecords());
        assertEquals(MainType.OLAP, read.getReportTypes().getMainType());
        assertEquals(ReportRepresentationType.STACKED_COLUMN, read.getReportTypes().getRepType());
        assertEquals("month", read.getVisualData().getCategoryField());
        assertTrue(read.getVisualData().isIsHier());
    }

    @Test
    public void extendedGraphRoundTrips() {
        final GraphHeader header = new GraphHeader();
        header.setId("g1");
        header.setRoot("n1");
        header.setDirected(true);
        header.setDepth(2);
        header.setZoom(1.5);
        final Graph graph = new Graph();
        // Node and Edge stay empty, so the later size checks show only that list entries survive,
        // not their contents.
        graph.getNode().add(new Node());
        graph.getEdge().add(new Edge());
        final ExtendedGraph extendedGraph = new ExtendedGraph();
        extendedGraph.setHeader(header);
        extendedGraph.setGraph(graph);

        final ExtendedGraph read = roundTrip(ExtendedGraph.class, extendedGraph);
        assertEquals("g1", read.getHeader().getId());
        assertEquals("n1", read.getHeader().getRoot());
        assertTrue(read.getHeader().isDirected());
        assertEquals(2, read.getHeader().getDepth());
        // A delta of 0 demands exact equality, which works because 1.5 has an exact binary form
        // and its text form reads back as the same double.
        assertEquals(1.5, read.getHeader().getZoom(), 0);
        assertEquals(1, read.getGraph().getNode().size());
        assertEquals(1, read.getGraph().getEdge().size());
    }

    @Test
    public void genericResultSetRoundTrips() {
        final Header header = new Header();
        header.setName("userName");
        header.setDisplayName("User Name");
        final MetaData metaData = new MetaData();
        metaData.getHeader().add(header);
        final Record record = new Record();
        record.getOtherAttributes().put(new QName("userName"), "ann");
        record.getOtherAttributes().put(new QName("age"), "30");
        final Records records = new Records();
        records.getRecord().add(record);
        final GenericResultSet grs = new GenericResultSet();
        grs.setMetaData(metaData);
        grs.setRecords(records);

        final GenericResultSet read = roundTrip(GenericResultSet.class, grs);
        assertEquals("userName", read.getMetaData().getHeader().get(0).getName());
        assertEquals("User Name", read.getMetaData().getHeader().get(0).getDisplayName());
        assertEquals(1, read.getRecords().getRecord().size());
        assertEquals("ann", read.getRecords().getRecord().get(0).getOtherAttributes().get(new QName("userName")));
        assertEquals("30", read.getRecords().getRecord().get(0).getOtherAttributes().get(new QName("age")));
    }
}
