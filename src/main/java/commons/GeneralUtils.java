package commons;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;

import commons.config.ConfigurationManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.apache.tools.ant.taskdefs.Ant;
import org.apache.tools.ant.taskdefs.Property;
import org.w3c.dom.Document;

/**
 * General belt-tightening utils of all kinds for all kinds of objects.
 */
public class GeneralUtils {

    private static final Log logger = LogFactory.getLog(GeneralUtils.class.getSimpleName());


    /**
     * Read once at class load; if "properties.mode" is unset or not an enum name, valueOf throws
     * and the class fails to initialize.
     */
    private static final Constants.Mode mode = Constants.Mode.valueOf(System.getProperty("properties.mode"));

    /**
     * Loaded at class load, so any use of this class needs the commons configuration to be
     * present.
     */
    private static final Configuration CONF = ConfigurationManager.loadLocalConfiguration(Constants.COMMONS_DOMAIN,
            Constants.COMMONS_DOMAIN, Constants.FileExt.properties);

    /**
     * Base64 encodes a byte array.
     *
     * @param bytes The byte array to be encoded.
     * @return The encoded byte array.
     */
    public static byte[] encodeBytes(byte[] bytes) {
        return Base64.encodeBase64(bytes);
    }


    /**
     * Base64 decodes a byte array.
     *
     * @param bytes The byte array to be decoded.
     * @return The decoded byte array.
     */
    public static byte[] decodeBytes(byte[] bytes) {
        return Base64.decodeBase64(bytes);
    }

    /**
     * Makes a byte array out of a file and encodes it in Base64.
     *
     * @param fileName The file to be converted.
     * @return The Base64 representation.
     */
    public static String fileToBase64Str(String fileName) {
        return fileToBase64Str(new File(fileName));
    }

    /**
     * Makes a byte array out of a file and encodes it in Base64.
     *
     * @param file The file to be converted.
     * @return The Base64 representation.
     */
    public static String fileToBase64Str(File file) {
        try {
            // Uses the platform default charset for the encoded bytes, which is fine because
            // Base64 output is ASCII.
            return new String(Base64.encodeBase64(fileToBytes(file)));
        } catch (IOException e) {
            logger.error(e);
            return null;
        }
    }

    /**
     * Makes a byte array out of a file.
     *
     * @param fis The file input stream of the file to be converted.
     * @return The byte array representation.
     * @throws IOException
     */
    public static byte[] fileToBytes(FileInputStream fis) throws IOException {
        // available() is only an estimate, and a single read may return fewer bytes; the array is
        // sized from it without checking the count read.
        byte[] byteArray = new byte[fis.available()];
        // Closes the caller's stream, so it can't be reused after this call, also if read throws.
        try {
            fis.read(byteArray);
        } finally {
            fis.close();
        }

        return byteArray;
    }

    /**
     * Makes a byte array out of a file.
     *
     * @param file The file to be converted.
     * @return The byte array representation.
     * @throws IOException
     */
    public static byte[] fileToBytes(File file) throws IOException {
        return fileToBytes(new FileInputStream(file));
    }

    /**
     * Makes a byte array out of a string and encodes it in Base64.
     *
     * @param str The string to be converted.
     * @return The Base64 representation.
     */
    public static String strToBase64Str(String str) {
        return new String(Base64.encodeBase64(str.getBytes()));
    }

    /**
     * Creates a file based on a Base64 encoded String.
     *
     * @param base64Str The Base64 representation.
     * @param fileName  The name of the file to create.
     * @return The resulting file.
     */
    public static File base64StrToFile(String base64Str, String fileName) {


        // Null or empty input returns null instead of creating an empty file.
        if (base64Str == null || base64Str.length() == 0) {
            return null;
        }

        final File file = new File(fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(Base64.decodeBase64(base64Str.getBytes()));
        } catch (IOException e) {
            logger.error(e);
            // Writing failed, so there's no file to return.
            return null;
        }
        return file;
    }

    /**
     * Creates a file based on a byte array.
     *
     * @param byteArray The byte array.
     * @param fileName  The name of the file to create.
     * @return The resulting file.
     */
    public static File bytesToFile(byte[] byteArray, String fileName) {


        // Null or empty input returns null, so no empty file is ever written.
        if (byteArray == null || byteArray.length == 0) {
            return null;
        }

        final File file = new File(fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(byteArray);
        } catch (IOException e) {
            logger.error(e);
            // Writing failed, so there's no file to return.
            return null;
        }
        return file;
    }

    /**
     * Decodes a Base64 encoded String.
     *
     * @param base64Str The encoded String.
     * @return The decoded String.
     */
    public static String base64StrToStr(String base64Str) {
        return new String(Base64.decodeBase64(base64Str.getBytes()));
    }

    /**
     * Converts a, presumably, primitive array from a list of wrappers that represent a primitive type, to a primitive
     * array.
     *
     * @param list The list of objects.
     * @param type The class of the primitive type to be converted to.
     * @return The resulting array.
     */
    public static <T, P> Object toPrimitiveArray(Collection<T> list, Class<P> type) {


        // Each element must be assignable to the component type, unboxing included. For example, a
        // list of Integer with int.class gives an int[]; otherwise Array.set throws
        // IllegalArgumentException.
        final int size = list.size();
        final Object array = Array.newInstance(type, size);
        int index = 0;

        for (T object : list) {
            Array.set(array, index++, object);
        }

        // Callers cast the returned Object to the array type.
        return array;
    }

    /**
     * Creates a set out of a Java collection.
     *
     * @param list The list.
     * @return The set.
     */
    public static <T> Set<T> toSet(Collection<T> list) {


        final Set<T> set = new HashSet<T>(list.size());
        set.addAll(list);
        return set;
    }

    /**
     * Gets the local resource's path. It depends on the mode defined by the System property 'properties.mode'. Possible
     * values are:
     * <ul>
     * <li>internal - The resource is taken from the running class (usually a test class located in the tests jar).</li>
     * <li>external - The resource is taken from the configuration directory.</li>
     * <li>develop - The resource is taken from the configuration directory under the root directory.</li>
     * </ul>
     *
     * @param subModuleName The name of the sub module within the module, can be <code>null</code>.
     * @param resourceName  The name of the desired resource.
     * @return Thee absolute path of the resource.
     */
    public static String getLocalResourcePath(String subModuleName, String resourceName) {
        return getResourcePath(subModuleName, resourceName, true);
    }

    /**
     * Gets the resource's path. It depends on the mode defined by the System property 'properties.mode'. Possible values
     * are:
     * <ul>
     * <li>internal - The resource is taken from the running class (usually a test class located in the tests jar).</li>
     * <li>external - The resource is taken from the configuration directory as defined by the
     * property {@value commons.Constants#CONF_DIR_PROP}, if it's a local resource.</li>
     * <li>develop - The resource is taken relative to the root directory.</li>
     * </ul>
     *
     * @param subModuleName The name of the sub module within the module, can be <code>null</code>.
     * @param resourceName  The name of the desired resource.
     * @param localResource Does the resource resides in the configuration directory?
     * @return The absolute path of the resource.
     */
    public static String getResourcePath(String subModuleName, String resourceName, boolean localResource) {
        final String path;
        switch (mode) {
            case EXTERNAL:
                // In EXTERNAL mode, non-local resources are returned as given, with no directory
                // prefix.
                path = localResource ? getConfDir() + File.separatorChar + resourceName : resourceName;
                break;
            case INTERNAL:
                // Resolves against the first class on the stack outside this class and
                // ConfigurationManager. A missing resource gives a NullPointerException.
                path = getCaller().getResource('/' + resourceName).getPath();
                break;
            case DEVELOP:
                // For example, with root "/r", sub module "m" and conf dir "conf", a local "a.xml"
                // becomes "/r/m/conf/a.xml". This assumes the conf dir property is relative in
                // DEVELOP mode.
                path = getRootDir() + File.separator + (subModuleName == null ? "" : subModuleName + File.separator) +
                        (localResource ? getConfDir() + File.separatorChar + resourceName : resourceName);
                break;
            default:
                // Unreachable while mode is a non-null enum, since a bad mode already fails at
                // class load.
                throw new IllegalStateException("Can't get path with no 'properties.mode' defined.");
        }

        return path;
    }

    public static URL getResourceUrl(String subModuleName, String resourceName, boolean localResource) {
        try {
            final File file;
            switch (mode) {
                case EXTERNAL:
                    file = new File(localResource ? getConfDir() + File.separatorChar + resourceName : resourceName);
                    return file.toURI().toURL();
                case INTERNAL:
                    return getCaller().getResource('/' + resourceName);
                case DEVELOP:
                    file = new File(getRootDir() + File.separator +
                            (subModuleName == null ? "" : subModuleName + File.separator) +
                            (localResource ? getConfDir() + File.separatorChar + resourceName : resourceName));
                    return file.toURI().toURL();
                default:
                    throw new IllegalStateException("Can't get path with no 'properties.mode' defined.");
            }
        } catch (MalformedURLException e) {
            logger.error(e);
            return null;
        }


    }

    /**
     * Gets the calling class. It skips the calls to {@link GeneralUtils} and {@link ConfigurationManager}.
     *
     * @return The desired class.
     */
    private static Class<?> getCaller() {
        try {
            final StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            // Starts at 2 to skip the getStackTrace frame and the frame of this method.
            for (int i = 2; i < stElements.length; i++) {
                final String cName = stElements[i].getClassName();
                if (!cName.equals(GeneralUtils.class.getName()) &&
                        !cName.equals(ConfigurationManager.class.getName())) {
                    // Class.forName uses this class's loader, so a caller loaded by another loader
                    // may not be found.
                    return Class.forName(cName);
                }
            }
            return null;
        } catch (ClassNotFoundException e) {
            logger.error(e);
            return null;
        }
    }

    /**
     * Loads a resource for a local file.
     *
     * @param path The path of the resource, presumably relative to the root directory.
     * @return The {@link InputStream} of the resource.
     * @throws IOException
     */
    public static InputStream loadResource(String path) throws IOException {
        return new FileInputStream(path);
    }

    /**
     * Loads a resource according to the path from an class.
     *
     * @param clazz The calling class.
     * @param url   The url of the file.
     * @return The {@link InputStream} of the resource.
     * @throws IOException
     */
    public static InputStream loadResource(final Class clazz, final URL url) throws IOException {
        return clazz.getResourceAsStream(url.getPath());
    }

    /**
     * Creates a file from an input stream and a file name.
     *
     * @param is       The desired input stream.
     * @param fileName The path of the file to be created, presumably relative to the root directory.
     * @return The reference to the file.
     * @throws IOException
     */
    public static File fromInputStream(InputStream is, String fileName) throws IOException {
        File file = new File(fileName);

        FileOutputStream os = new FileOutputStream(file);

        // Copies until the end of the input stream; the output stream is closed also on error, and
        // the input stream is left to the caller.
        try {
            byte[] buffer = new byte[8192];
            for (int read; (read = is.read(buffer)) != -1;) {
                os.write(buffer, 0, read);
            }
        } finally {
            os.close();
        }

        return file;
    }

    /**
     * Acts basically as Thread.sleep() but calls Runtime.gc() meanwhile.
     */
    public static void rest() {


        // Throws if "time.to.rest" is missing from the commons configuration. The value is used in
        // milliseconds, and the whole call sleeps twice as long.
        final int timeToRest = CONF.getInt("time.to.rest");
        final long memBeforeRest = Runtime.getRuntime().freeMemory();

        try {
            Thread.sleep(timeToRest);
            Runtime.getRuntime().gc();
            Runtime.getRuntime().runFinalization();
            Thread.sleep(timeToRest);
        } catch (InterruptedException e) {
            logger.error(e);
            // Keeps the interrupt for the caller to see.
            Thread.currentThread().interrupt();
        }

        final long memAfterRest = Runtime.getRuntime().freeMemory();
        final long freedMem = memAfterRest - memBeforeRest;

        // Shifting by 20 converts bytes to whole megabytes, truncating. The result can be negative
        // if allocation outpaced collection.
        logger.info("Freed " + (freedMem >> 20) + " mb.");
    }

    /**
     * Converts a long to a big-endian bytes array of the given length.
     *
     * @param value  The value to convert.
     * @param length The length of the resulting array.
     * @return The bytes array.
     */
    public static byte[] toBytes(long value, int length) {
        // Keeps the low "length" bytes, most significant first. For example, 0x1234 with length 3
        // gives {0x00, 0x12, 0x34}; higher bytes are dropped.
        byte[] bytes = new byte[length];
        int bytesLeft = length;
        while (bytesLeft-- > 0) {
            bytes[bytesLeft] = (byte) (value & 0xFF);
            value >>= 8;
        }

        return bytes;
    }

    /**
     * Extracts and integer from a byte array.
     *
     * @param bytes the byte array to extract the int from.
     * @return The integer that was in the byte[].
     */
    public static int extractInteger(byte[] bytes) {
        int val = 0;
        int i = 0;
        final int length = bytes.length;

        while (i < length) {
            // The mask stops sign extension. Input longer than 4 bytes shifts past 32 bits (Java
            // masks the shift count mod 32), so only up to 4 bytes give a meaningful result; an
            // empty array gives 0.
            val |= (bytes[i] & 0xFF) << (8 * (length - i - 1));
            ++i;
        }

        return val;
    }

    /**
     * Runs an ant target.
     *
     * @param buildFile  The file that contains the target definition.
     * @param targetName The target to be run.
     */
    public static void runAntTarget(File buildFile, String targetName) {
        runAntTarget(buildFile, targetName, null);
    }

    /**
     * Runs an ant target.
     *
     * @param buildFile  The file that contains the target definition.
     * @param targetName The target to be run.
     * @param properties The properties to be set to the target.
     */
    public static void runAntTarget(File buildFile, String targetName, Map<String, String> properties) {

        final Ant antCall = new Ant();
        antCall.setProject(getAntProject(buildFile));
        antCall.setAntfile(buildFile.getAbsolutePath());
        if (targetName != null) {
            antCall.setTarget(targetName);
        }

        // The target sees only the properties set below, not the caller project's properties.
        antCall.setInheritAll(false);

        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                final Property property = antCall.createProperty();
                property.setName(entry.getKey());
                property.setValue(entry.getValue());
            }
        }

        antCall.execute();
    }

    /**
     * Gets the Ant project configured from the given build file.
     *
     * @return The desired {@link Project}.
     */
    private static Project getAntProject(File buildFile) {
        Project project = new Project();
        // Set before configureProject so the build file can resolve its own location through
        // "ant.file".
        project.setUserProperty("ant.file", buildFile.getAbsolutePath());
        project.init();
        ProjectHelper.configureProject(project, buildFile);
        return project;
    }

    /**
     * Retrieves the configuration directory's name from the system properties.
     *
     * @return The name of the configuration directory.
     */
    public static String getConfDir() {
        return getDir(Constants.CONF_DIR_PROP);
    }

    /**
     * Retrieves the test configuration directory's name from the system properties.
     *
     * @return The name of the test configuration directory.
     */
    public static String getTestConfDir() {
        return getDir(Constants.TEST_CONF_DIR_PROP);
    }

    /**
     * Retrieves the hibernate configuration directories from the system properties.
     *
     * @return The hibernate configuration directories.
     */
    public static String getHibernateConfDirs() {
        return getDir(Constants.HIBERNATE_CONF_DIR_PROP);
    }

    /**
     * Retrieves the hibernate configuration library from the system properties.
     *
     * @return The hibernate configuration library.
     */
    public static String getHibernateConfLib() {
        return getDir(Constants.HIBERNATE_CONF_LIB);
    }

    /**
     * Retrieves the temp directory's name from the system properties.
     *
     * @return The name of the temp directory.
     */
    public static String getTempDir() {
        return getDir(Constants.TEMP_DIR_PROP);
    }

    /**
     * Retrieves the root directory's name from the system properties.
     *
     * @return The name of the root directory.
     */
    public static String getRootDir() {
        return getDir(Constants.ROOT_DIR_PROP);
    }


    /**
     * Gets a directory from the system properties.
     *
     * @param property The property defining the directory.
     * @return The path of the directory.
     */
    public static String getDir(final String property) {
        // Returns null when the property is unset.
        return System.getProperty(property);
    }


    /**
     * Normalizes a string to human reading form: puts a space before each upper case letter, capitalizes the first
     * character and removes underscores.
     *
     * @param source The String to normalize.
     * @return The normalized String.
     */
    public static String normalizeString(String source) {


        // Throws on an empty source because setCharAt(0) needs a first character. For example,
        // "userName" becomes "User Name", and "a_b" becomes "Ab".
        final StringBuilder sb = new StringBuilder(source.length() + 5);

        for (char ch : source.toCharArray()) {
            if (Character.isUpperCase(ch)) {
                sb.append(' ').append(ch);
            } else {
                sb.append(ch);
            }
        }

        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));

        // Underscores are removed after capitalization, so a leading underscore leaves the first
        // visible letter as it was.
        return sb.toString().replace("_", Constants.EMPTY_STR);
    }


    /**
     * Creates an xml file according to the given Document object and writes it to the designated file.
     *
     * @param document The Document object.
     * @param fileName The name of the file to create.
     * @return The file created.
     * @throws IOException
     */
    public static File writeFile(final Document document, final String fileName) throws IOException {
        if (document == null) {
            logger.error("Xml document is null. Can't write.");
            return null;
        }

        OutputFormat format = new OutputFormat(document);
        format.setIndenting(true);
        format.setIndent(2);

        File file = new File(fileName);

        // The writer is closed, and so flushed, also when serializing fails.
        BufferedWriter out = new BufferedWriter(new FileWriter(file));
        try {
            XMLSerializer serializer = new XMLSerializer(out, format);
            serializer.serialize(document);
        } finally {
            out.close();
        }

        return file;
    }

    /**
     * Removes all spaces from a string.
     *
     * @param source The string to be processed.
     * @return The same string without any spaces.
     */
    public static String removeSpaces(String source) {
        // replaceAll takes a regex; a single space has no special meaning, so only plain spaces
        // are removed, not tabs.
        return source.replaceAll(Constants.WHITE_SPACE, Constants.EMPTY_STR);
    }
}
