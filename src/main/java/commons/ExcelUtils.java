package commons;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Utility methods for handling Excel files.
 */
public class ExcelUtils {

    private static final Log logger = LogFactory.getLog(ExcelUtils.class);

    /**
     * Gets the desired sheet from an excel file.
     *
     * @param excelFile
     * @param sheetNum
     * @return The desired sheet, or <code>null</code> if an error occurred or there's no such sheet.
     */
    public static HSSFSheet getExcelSheet(File excelFile, int sheetNum) {
        // The stream is closed also when POI throws while reading.
        try (final FileInputStream fileInputStream = new FileInputStream(excelFile)) {
            final POIFSFileSystem poiFileSystem = new POIFSFileSystem(fileInputStream);
            final HSSFWorkbook wb = new HSSFWorkbook(poiFileSystem);

            // getSheetAt on an index outside the workbook throws IllegalArgumentException rather
            // than returning null; it is caught below, so that case gives null too.
            return wb.getSheetAt(sheetNum);
        } catch (IOException | IllegalArgumentException e) {
            logger.error(e);
            return null;
        }
    }
}
