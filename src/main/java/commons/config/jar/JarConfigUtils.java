package commons.config.jar;

import commons.Constants;
import commons.config.ConfigurationManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.FileConfiguration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a utility class to update the values of the configuration files contained in a jar.
 */
public class JarConfigUtils {

	private static final Log logger = LogFactory.getLog(JarConfigUtils.class);

	/**
	 * Saves the configuration into memory and writes it over the jar entry. Any failure, including
	 * a save failure, is logged and swallowed, so the caller cannot tell whether the jar changed.
	 */
	public static void updateJar(String filePath, String entryName, FileConfiguration configuration) {
		try {
			updateJar(filePath, entryName, getBytes(configuration));
		} catch (final Exception exc) {
			logger.error(exc);
		}
	}

	/**
	 * Transforms a configuration into byte[] to be able to write it to the destination configuration file
	 */
	private static byte[] getBytes(FileConfiguration configuration) throws Exception {
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		configuration.save(output);
		final byte[] buffer = output.toByteArray();
		output.close();
		return buffer;
	}

	/**
	 * Updates the destination configuration file within the jar with the contents of the byte array.
	 */
	public static void updateJar(String filePath, String entryName, byte[] bytes) {
		// The stream is closed in the finally block because closing copies the remaining entries
		// and swaps the temp jar in. Without close() the jar is never updated, so it is closed
		// only after all the bytes were written: a failed write leaves the jar as it was.
		OutputStream out = null;
		boolean written = false;
		try {
			final String path = extractPath(filePath, entryName);
			final URL resourceURL = new URL(path);
			out = new JarEntryOutputStream(resourceURL);
			out.write(bytes);
			written = true;
		} catch (final IOException exc) {
			logger.error(exc);
		} finally {
			try {
				if (out != null && written)
					out.close();
			} catch (final IOException exc) {
				logger.error(exc);
			}
		}
	}

	public static Configuration getConfiguration(String filePath, String entryName) {
		try {
			final String path = extractPath(filePath, entryName);
			return ConfigurationManager.loadFileConfiguration(new URL(path), Constants.FileExt.getFileExt(entryName));
		} catch (final Exception exc) {
			logger.error(exc);
			return null;
		}
	}

	private static String extractPath(String jarPath, String entryName) {
		// The absolute path with forward slashes, e.g. "/dir/x.jar", or "/C:/dir/x.jar" with a
		// drive letter, so a relative path resolves against the working directory.
		final String path = new File(jarPath).toURI().getPath();

		return "jar:file://" + path + "!/" + entryName; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * For a jar URL this stream writes a complete new jar to a temp file. The entries before the
	 * target are copied in the constructor, written bytes become the target entry, and the rest
	 * are copied in close(), which then replaces the original file. For a file URL it writes
	 * straight to the file.
	 */
	public static class JarEntryOutputStream extends OutputStream {
		private final OutputStream output;
		private JarFile jarFile;
		private File tempFile;
		private Enumeration<JarEntry> entries;

		public JarEntryOutputStream(final URL resourceURL) throws IOException {
			if (resourceURL == null) {
				throw new IllegalArgumentException("resourceURL");
			}

			// tempFile is set only in this branch, and close() uses it to tell the jar mode from
			// the plain-file mode.
			if (resourceURL.getProtocol().equals("jar")) {
				// Create a temp file to store the previous JAR contents.
				this.tempFile = File.createTempFile("JarEntryOutputStream", null);
				final JarOutputStream jarOutputStream = new JarOutputStream(new FileOutputStream(this.tempFile));
				this.output = jarOutputStream;

				// Get the JAR being updated.
				final JarURLConnection conn = (JarURLConnection) resourceURL.openConnection();
				this.jarFile = conn.getJarFile();
				this.entries = this.jarFile.entries();

				final String entryName = conn.getEntryName();
				if (entryName == null) {
					throw new IllegalArgumentException("resourceURL must specify a JAR entry.");
				}

				final byte[] buffer = new byte[1024];

				// Copy all the JAR entries up to the one being replaced.
				while (this.entries.hasMoreElements()) {
					final JarEntry entry = this.entries.nextElement();
					// The stream is left positioned inside the new target entry, so the caller's
					// writes become its content. The old content of the entry is skipped, and the
					// enumeration resumes after it in close().
					if (entryName.equals(entry.getName())) {
						jarOutputStream.putNextEntry(new ZipEntry(entryName));
						return;
					}

					// Write an entry in the temp JAR.
					jarOutputStream.putNextEntry(new ZipEntry(entry.getName()));
					final InputStream jarInputStream = this.jarFile.getInputStream(entry);
					int numBytesRead;
					while ((numBytesRead = jarInputStream.read(buffer)) != -1) {
						this.output.write(buffer, 0, numBytesRead);
					}
				}

				// Reached only when no entry matches: the temp jar is closed and deleted, and the
				// source jar closed.
				jarOutputStream.close();
				this.jarFile.close();
				this.tempFile.delete();
				throw new IOException("JAR entry could not be found: " + resourceURL);
			} else if (resourceURL.getProtocol().equals("file")) {
				this.output = new FileOutputStream(resourceURL.getFile());
			} else {
				throw new IllegalArgumentException("Unsupported URL protocol: " + resourceURL);
			}
		}

		@Override
		public void close() throws IOException {
			if (this.tempFile == null) {
				this.output.close();
				return;
			}

			// Complete copying the remaining JAR entries.
			final JarOutputStream jarOutputStream = (JarOutputStream) this.output;
			final byte[] buffer = new byte[1024];
			while (this.entries.hasMoreElements()) {
				final JarEntry entry = this.entries.nextElement();

				// Write an entry in the temp JAR.
				jarOutputStream.putNextEntry(new ZipEntry(entry.getName()));
				final InputStream jarInputStream = this.jarFile.getInputStream(entry);
				int numBytesRead;
				while ((numBytesRead = jarInputStream.read(buffer)) != -1) {
					jarOutputStream.write(buffer, 0, numBytesRead);
				}
			}
			// The source jar must be closed before the file is deleted, or the delete can fail
			// while the file is still open.
			this.jarFile.close();
			this.entries = null;
			jarOutputStream.close();

			// Replace the JAR.
			final File jarFile = new File(this.jarFile.getName());
			// The temp copy is moved over the original, copied when it sits on another file system;
			// if that fails the temp copy is kept.
			Files.move(this.tempFile.toPath(), jarFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}

		@Override
		public void flush() throws IOException {
			this.output.flush();
		}

		@Override
		public void write(final int oneByte) throws IOException {
			this.output.write(oneByte);
		}

		@Override
		public void write(final byte[] buffer) throws IOException {
			this.output.write(buffer);
		}

		@Override
		public synchronized void write(final byte[] buffer, final int offset, final int length) throws IOException {
			this.output.write(buffer, offset, length);
		}
	}
}
