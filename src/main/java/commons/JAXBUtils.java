package commons;

import commons.config.ConfigurationManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

public class JAXBUtils {

    private static final Log logger = LogFactory.getLog(JAXBUtils.class);


    private static final Configuration CONF = ConfigurationManager.loadLocalConfiguration(Constants.COMMONS_DOMAIN,
            Constants.COMMONS_DOMAIN, Constants.FileExt.properties);

    /**
     * Read once at class load; a missing "jaxb.pretty" key makes class initialization fail.
     */
    private static final boolean PRETTY_PRINT = CONF.getBoolean("jaxb.pretty");


    /**
     * Marshalls an object to it's xml representation.
     *
     * @param fileName The name of the file to write to in order to produce the xml.
     * @param <U>      The type of the object to be marshalled.
     */
    public static <U> void marshall(final String fileName, final Class<U> inputClass, final U value) {
        marshall(fileName, new Class[] { inputClass }, inputClass, value);
    }

    /**
     * Marshalls an object to it's xml representation.
     *
     * @param fileName    The name of the file to write to in order to produce the xml.
     * @param inputClasses The classes to create the JAXB context from.
     * @param <U>          The type of the object to be marshalled.
     */
    public static <U> void marshall(final String fileName, final Class[] inputClasses, final Class<U> valueClass, final U value) {

        // The stream opened here is closed after marshalling.
        try (FileOutputStream os = new FileOutputStream(fileName)) {
            marshall(os, inputClasses, valueClass, value);
        } catch (IOException e) {
            logger.error(e);
        }
    }

    /**
     * Marshalls an object to it's xml representation.
     *
     * @param os           The output stream to write to in order to produce the xml.
     * @param inputClasses The classes to create the JAXB context from.
     * @param <U>          The type of the object to be marshalled.
     */
    public static <U> void marshall(final OutputStream os, final Class[] inputClasses, final Class<U> valueClass, final U value) {

        try {

            // A null inputClasses builds the context from valueClass alone.
            final JAXBContext jaxbContext = inputClasses == null ? JAXBContext.newInstance(valueClass) :
                    JAXBContext.newInstance(inputClasses);

            final Marshaller marshaller = jaxbContext.createMarshaller();

            if (PRETTY_PRINT) {
                marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            }

            // Classes without @XmlRootElement have no element name, so they are wrapped with the
            // simple class name as the root; value must be non-null.
            if (isXmlRoot(value)) {
                marshaller.marshal(value, os);
            } else {
                marshaller.marshal(toJaxbObject(valueClass, value), os);
            }

        } catch (JAXBException e) {
            logger.error(e);
        }
    }

    public static <U> JAXBElement<U> toJaxbObject(Class<U> valueClass, U value) {
        // The element has no namespace. For example, a class Foo marshals as a <Foo> root.
        return new JAXBElement<U>(new QName(valueClass.getSimpleName()), valueClass, value);
    }

    public static <U> List<JAXBElement<U>> toJaxbObjects(Class<U> valueClass, List<U> values) {
        final List<JAXBElement<U>> jaxbValues = new ArrayList<JAXBElement<U>>(values.size());

        for (U value : values) {
            jaxbValues.add(toJaxbObject(valueClass, value));
        }

        return jaxbValues;
    }

    /**
     * Unmarshalls an object from a file that contains it's xml representation.
     *
     * @param fileName The name of the file that contains the xml.
     * @param outputClass  The type of the object to be unmarshalled.
     * @param <U>      The type of the object to be unmarshalled.
     * @return The unmarshalled object or <code>null</code> if an error occurred.
     */
    public static <U> U unmarshall(final String fileName, final Class<U> outputClass) {
        return unmarshall(new File(fileName), outputClass);
    }

    /**
     * Unmarshalls an object from a file that contains it's xml representation.
     *
     * @param inputFile The file that contains the xml.
     * @param outputClass   The type of the object to be unmarshalled.
     * @param <U>       The type of the object to be unmarshalled.
     * @return The unmarshalled object or <code>null</code> if an error occurred.
     */
    public static <U> U unmarshall(final File inputFile, final Class<U> outputClass) {
        return unmarshall(new StreamSource(inputFile), outputClass);
    }

    /**
     * Unmarshalls an object from a url that contains it's xml representation.
     *
     * @param url The url that contains the xml.
     * @param outputClass The type of the object to be unmarshalled.
     * @param <U> The type of the object to be unmarshalled.
     * @return The unmarshalled object or <code>null</code> if an error occurred.
     */
    public static <U> U unmarshall(final URL url, final Class<U> outputClass) {

        try {

            final JAXBContext jaxbContext = JAXBContext.newInstance(outputClass);
            final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

            // Like the other overloads, the URL's content is unmarshalled with the declared type, so
            // a class without @XmlRootElement reads back too.
            return unmarshaller.unmarshal(new StreamSource(url.toExternalForm()), outputClass).getValue();

        } catch (JAXBException e) {
            logger.error(e);
            return null;
        }
    }

    /**
     * Unmarshalls an object from a w3c node that contains it's xml representation.
     *
     * @param document The node that contains the xml.
     * @param outputClass  The type of the object to be unmarshalled.
     * @param <U> The type of the object to be unmarshalled.
     * @return The unmarshalled object or null if an error occurred.
     */
    public static <U> U unmarshall(final Node document, final Class<U> outputClass) {
        return unmarshall(new DOMSource(document), outputClass);
    }

    /**
     * Unmarshalls an object from a byte array that contains it's xml representation.
     *
     * @param xmlByteArray Byte array that contains the xml.
     * @param outputClass      The type of the object to be unmarshalled.
     * @param <U>          The type of the object to be unmarshalled.
     * @return The unmarshalled object or null if an error occurred.
     */
    public static <U> U unmarshall(final byte[] xmlByteArray, final Class<U> outputClass) {
        return unmarshall(new StreamSource(new ByteArrayInputStream(xmlByteArray)), outputClass);
    }

    /**
     * Unmarshalls an object from a stream that contains it's xml representation.
     *
     * @param inputStream Byte stream that contains the xml.
     * @param outputClass     The type of the object to be unmarshalled.
     * @param <U>         The type of the object to be unmarshalled.
     * @return The unmarshalled object or null if an error occurred.
     */
    public static <U> U unmarshall(final InputStream inputStream, final Class<U> outputClass) {
        return unmarshall(new StreamSource(inputStream), outputClass);
    }

    /**
     * Unmarshalls an object from a source that contains it's xml representation.
     *
     * @param source    The source that holds the xml.
     * @param outputClass   The type of the object to be unmarshalled.
     * @param <U>       The type of the object to be unmarshalled.
     * @return The unmarshalled object or null if an error occurred.
     */
    private static <U> U unmarshall(final Source source, final Class<U> outputClass) {

        try {

            final JAXBContext jaxbContext = JAXBContext.newInstance(outputClass);
            final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

            // Unmarshalling with a declared type accepts any root element name and binds the
            // content to outputClass.
            return unmarshaller.unmarshal(source, outputClass).getValue();

        } catch (JAXBException e) {
            logger.error(e);
            return null;
        }
    }

    /**
     * Checks whether the given object is a valid xml root.
     *
     * @param xmlObject The object to check.
     * @param <U>       The type of the object to check.
     * @return Is the object an xml root?
     */
    private static <U> boolean isXmlRoot(U xmlObject) {
        return xmlObject.getClass().getAnnotation(XmlRootElement.class) != null;
    }
}
