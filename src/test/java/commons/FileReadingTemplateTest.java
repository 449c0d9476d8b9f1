/*
 * Checks the FileReadingTemplate contract: readFile hands the subclass a reader on the file and
 * returns whatever execute returns. An unreadable path gives null.
 */
package commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class FileReadingTemplateTest {

    /**
     * Reads and discards the first line, then returns the second, so the result shows the reader
     * starts at the top of the file.
     */
    private final FileReadingTemplate<String> secondLine = new FileReadingTemplate<String>() {
        @Override
        protected String execute(BufferedReader bufferedReader) throws Exception {
            bufferedReader.readLine();
            return bufferedReader.readLine();
        }
    };

    @Test
    public void returnsExecuteResultOrNull() throws Exception {
        final File file = new File("target/lines.txt");
        Files.write(file.toPath(), "first\nsecond\n".getBytes(StandardCharsets.UTF_8));

        assertEquals("second", secondLine.readFile(file));
        // The file does not exist, and the expectation is null rather than a thrown exception.
        assertNull(secondLine.readFile(new File("target/no-such-file.txt")));
    }
}
