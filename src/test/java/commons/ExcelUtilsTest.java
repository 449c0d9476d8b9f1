/*
 * Writes a small one-sheet workbook to disk and checks that ExcelUtils.getExcelSheet reads it back
 * by sheet index. It also checks that a missing file or a sheet index that does not exist gives
 * null.
 */
package commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

public class ExcelUtilsTest {

    @Test
    public void readsSheetOrGivesNull() throws Exception {
        final File file = new File("target/sheet.xls");
        // Try-with-resources closes the stream, so the file is complete before it is read back.
        try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            workbook.createSheet("data").createRow(0).createCell(1).setCellValue("hello");
            workbook.write(out);
        }

        assertEquals("hello", ExcelUtils.getExcelSheet(file, 0).getRow(0).getCell(1).getStringCellValue());
        assertNull(ExcelUtils.getExcelSheet(new File("target/missing.xls"), 0));
        // Index 5 is past the single sheet, and the expected result is null rather than an
        // exception.
        assertNull(ExcelUtils.getExcelSheet(file, 5));
    }
}
