package commons;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class that simplifies data access logic for file reading. Handles the creation and release of resources, like
 * buffered readers and streams etc.
 *
 * @param <U> Return type.
 */
public abstract class FileReadingTemplate<U> {

    private static final Log logger = LogFactory.getLog(FileReadingTemplate.class.getSimpleName());

    /**
     * Executed by this template method that does all the necessary work.
     *
     * @param bufferedReader The buffered reader used for reading the file given to the template.
     * @return The result of reading the file. The type may vary, depending on the implementation.
     * @throws Exception Any exception thrown would be handled in the template.
     */
    protected abstract U execute(BufferedReader bufferedReader) throws Exception;

    /**
     * Returns null both when reading fails and when execute returns null, so callers can't tell
     * the two apart. The reader is closed in every case.
     */
    public U readFile(File file) {
        BufferedReader bufferedReader = null;
        try {
            // FileReader uses the platform default charset.
            bufferedReader = new BufferedReader(new FileReader(file));
            return execute(bufferedReader);
        } catch (Exception e) {
            logger.error(e);
            return null;
        } finally {
            // Don't forget to close the reader!
            cleanup(bufferedReader);
        }
    }

    private static void cleanup(BufferedReader bufferedReader) {
        try {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        } catch (IOException e) {
            logger.error(e);
        }
    }
}
