/*
 * Creates a small person table and a reports XML file holding one parameterised report, registers
 * the file with ReportsUtil, then checks report lookup, filling reports with query results, and
 * adding a report that is still listed after a reload. initReports and reloadReports take the File
 * itself, while the lookups identify the file by its bare name. The file lives under
 * target/reports, and the database is dropped after the tests.
 */
package commons.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import commons.db.jdbc.DBHelper;
import commons.db.jdbc.c3p0.C3p0DBManager;
import commons.vo.MainType;
import commons.vo.Record;
import commons.vo.ReportDescriptor;
import commons.vo.ReportRepresentationType;
import commons.vo.ReportType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import javax.xml.namespace.QName;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportsUtilTest {

    private static final String FILE_NAME = "commons_test_reports.xml";

    private static final File REPORTS = new File("target/reports", FILE_NAME);

    /**
     * Runs every statement on one pooled connection, then hands the connection back to the
     * manager.
     */
    private static void sql(String... statements) throws SQLException {
        final C3p0DBManager manager = C3p0DBManager.getInstance();
        final Connection conn = manager.getConnection();
        for (String statement : statements) {
            DBHelper.executeStatement(conn, statement);
        }
        manager.close(conn);
    }

    @BeforeClass
    public static void createData() throws Exception {
        sql("drop database if exists commons_test_reports", "create database commons_test_reports",
                "create table commons_test_reports.person (name varchar(10), age int)",
                "insert into commons_test_reports.person values ('ann', 30), ('bob', 20), ('cid', 40)");
        REPORTS.getParentFile().mkdirs();
        // The escaped &gt;= is decoded back to >= when the XML is parsed, so the stored query
        // filters on a minimum age.
        Files.write(REPORTS.toPath(), ("<Reports xmlns=\"http://base\">"
                + "<report name=\"byMinAge\" sql=\"select name, age from commons_test_reports.person where age &gt;= ? order by name\">"
                + "<reportTypes mainType=\"Simple\" repType=\"Grid\"/></report></Reports>").getBytes(StandardCharsets.UTF_8));
        ReportsUtil.initReports(REPORTS);
    }

    @AfterClass
    public static void dropData() throws SQLException {
        sql("drop database if exists commons_test_reports");
    }

    @Test
    public void fillsReportDataAndAddsReports() {
        assertEquals(Arrays.asList("byMinAge"), ReportsUtil.getReportsNames(FILE_NAME));
        assertEquals(ReportRepresentationType.GRID, ReportsUtil.getReportDescriptor(FILE_NAME, "byMinAge").getReportTypes().getRepType());

        // With parameter 25, ann (30) and cid (40) match, giving 2 records, and ordering by name
        // puts ann first. The header for the name column is shown as "Name".
        final ReportDescriptor data = ReportsUtil.getReportData(FILE_NAME, "byMinAge", 25);
        assertEquals(Integer.valueOf(2), data.getNRecords());
        assertEquals("Name", data.getGenericResultSet().getMetaData().getHeader().get(0).getDisplayName());
        final Record first = data.getGenericResultSet().getRecords().getRecord().get(0);
        // Column values sit in the record's other attributes, keyed by column name and held as
        // strings, so age 30 reads as "30".
        assertEquals("ann", first.getOtherAttributes().get(new QName("name")));
        assertEquals("30", first.getOtherAttributes().get(new QName("age")));

        // An unknown report name yields null rather than an exception.
        assertNull(ReportsUtil.getReportData(FILE_NAME, "noSuchReport"));

        final ReportDescriptor byName = new ReportDescriptor();
        byName.setSql("select age from commons_test_reports.person where name = ?");
        // A descriptor that belongs to no file can be filled directly: bob has age 20.
        assertEquals("20", ReportsUtil.getReportData(byName, "bob").getGenericResultSet().getRecords().getRecord().get(0)
                .getOtherAttributes().get(new QName("age")));

        final ReportType type = new ReportType();
        type.setMainType(MainType.SIMPLE);
        type.setRepType(ReportRepresentationType.PIE);
        final ReportDescriptor added = new ReportDescriptor();
        added.setName("count");
        added.setSql("select count(*) from commons_test_reports.person");
        added.setReportTypes(type);
        ReportsUtil.addReport(FILE_NAME, "count", added);

        // After reloadReports re-reads the file, the added report is still listed after byMinAge.
        // Its count(*) query returns one record.
        ReportsUtil.reloadReports(REPORTS);
        assertEquals(Arrays.asList("byMinAge", "count"), ReportsUtil.getReportsNames(FILE_NAME));
        assertEquals(Integer.valueOf(1), ReportsUtil.getReportData(FILE_NAME, "count").getNRecords());
    }
}
