/*
 * Loads report definitions from XML files with JAXB and keeps them in static maps keyed by file
 * name. It can also run a report's SQL and fill its descriptor with a result set in which every
 * value is a string. initReports must run before any lookup, because both maps stay null until
 * then; reloadReports simply calls it again and replaces both maps. addReport changes one
 * in-memory collection and writes it back to the file it was loaded from.
 */
package commons.reporting;

import commons.GeneralUtils;
import commons.JAXBUtils;
import commons.db.jdbc.c3p0.C3p0DBManager;
import commons.db.jdbc.c3p0.DBAccessReadOnlyMethod;
import commons.vo.GenericResultSet;
import commons.vo.Header;
import commons.vo.MetaData;
import commons.vo.Record;
import commons.vo.Records;
import commons.vo.ReportDescriptor;
import commons.vo.Reports;

import java.io.File;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportsUtil {

    private static final Log logger = LogFactory.getLog(ReportsUtil.class.getSimpleName());

    private static final C3p0DBManager DB_MANAGER = C3p0DBManager.getInstance();

    /**
     * Keyed by the bare file name, so two files with the same name in different directories
     * collide and the later one wins.
     */
    private static Map<String, Reports> reports;

    private static Map<String, File> reportsFiles;

    public static void reloadReports(File... reportsFileList) {
        initReports(reportsFileList);
    }

    public static void initReports(File... reportsFileList) {
        // New maps rather than cleared ones, so a reload forgets any file not passed in again.
        reports = new HashMap<String, Reports>();
        reportsFiles = new HashMap<String, File>();

        for (File reportsFile : reportsFileList) {
            reports.put(reportsFile.getName(), 
                    JAXBUtils.unmarshall(reportsFile, Reports.class));
            reportsFiles.put(reportsFile.getName(), reportsFile);
        }

    }

    public static List<String> getReportsNames(String reportsFileName) {
        List<String> reportList = new ArrayList<String>();
        // An unknown file name makes get return null, and the loop then throws
        // NullPointerException.
        for (ReportDescriptor reportDescriptor : reports.get(reportsFileName).getReport()) {
            reportList.add(reportDescriptor.getName());
        }
        return reportList;
    }

    public static ReportDescriptor getReportDescriptor(String reportsFileName, String reportName) {
        // Linear search; the first descriptor whose name equals reportName is returned, and null
        // if none matches.
        for (ReportDescriptor report : reports.get(reportsFileName).getReport()) {
            if (report.getName().equals(reportName)) {
                return report;
            }
        }
        return null;
    }

    public static ReportDescriptor getReportData(String reportsFileName, String reportName, Object... queryArgs) {
        ReportDescriptor reportDescriptor = getReportDescriptor(reportsFileName, reportName);
        if (reportDescriptor == null) {
            logger.error("Can't find report data for " + reportName);
            return null;
        }
        return getReportData(reportDescriptor, queryArgs);
    }

    public static ReportDescriptor getReportData(ReportDescriptor reportDescriptor, Object... queryArgs) {
        // The arguments are bound to the SQL's "?" placeholders, in order.
        final String sql = reportDescriptor.getSql();
        return new DBAccessReadOnlyMethod<ReportDescriptor>(DB_MANAGER) {
            // Called by accessDB with the query's rows; it fills and returns the very descriptor
            // it was given, the one held in the reports map when reached through getReportData by
            // name.
            protected ReportDescriptor process(ResultSet rs) throws SQLException {
                GenericResultSet grs = toGenericResultSet(rs);
                reportDescriptor.setGenericResultSet(grs);
                Records records = grs.getRecords();
                // toGenericResultSet always sets a Records object, so this is the row count: three
                // rows give 3.
                reportDescriptor.setNRecords(records == null ? 0 : records.getRecord().size());
                return reportDescriptor;
            }
        }.accessDB(sql, queryArgs);
    }

    private static GenericResultSet toGenericResultSet(ResultSet rs) throws SQLException {
        GenericResultSet grs = new GenericResultSet();
        ResultSetMetaData metaData = rs.getMetaData();
        int columnCount = metaData.getColumnCount();
        // Headers are built only while reading the first row, so an empty result gives no headers
        // and an empty Records.
        boolean firstTime = true;

        MetaData gmetaData = new MetaData();
        List<Header> gheaderList = gmetaData.getHeader();
        grs.setMetaData(gmetaData);

        Records grecords = new Records();
        List<Record> grecordList = grecords.getRecord();
        grs.setRecords(grecords);

        while (rs.next()) {
            Record grecord = new Record();
            Map<QName, String> gvalues = grecord.getOtherAttributes();
            for (int i = 1; i <= columnCount; i++) {
                // The label is used, so an SQL alias becomes the header and attribute name.
                String columnLabel = metaData.getColumnLabel(i);
                if (firstTime) {
                    Header header = new Header();
                    header.setDisplayName(GeneralUtils.normalizeString(columnLabel));
                    header.setName(columnLabel);
                    gheaderList.add(header);
                }
                String value = rs.getString(i);
                // An SQL NULL is stored as the text "null", so it can't be told apart from a real
                // "null" string.
                if (value == null) {
                    value = "null";
                }
                // Each column becomes an attribute keyed by an unqualified QName of its label; two
                // columns with the same label leave only the later value in a record.
                gvalues.put(new QName(null, columnLabel), value);
            }
            grecordList.add(grecord);
            firstTime = false;
        }
        return grs;
    }

    /**
     * Looks up an existing descriptor whose name equals uniqueCode and removes it, appends the new
     * descriptor at the end, and then rewrites the whole collection to the file it came from.
     */
    @SuppressWarnings("unchecked")
    public static void addReport(String reportsFileName, String uniqueCode, ReportDescriptor reportDescriptor) {
        Reports reports = ReportsUtil.reports.get(reportsFileName);
        ReportDescriptor existingReportDescriptor = ReportsUtil.getReportDescriptor(reportsFileName, uniqueCode);
        if (existingReportDescriptor != null) {
            reports.getReport().remove(existingReportDescriptor);
        }
        reports.getReport().add(reportDescriptor);
        JAXBUtils.marshall(reportsFiles.get(reportsFileName).getPath(), Reports.class, reports);
    }
}
