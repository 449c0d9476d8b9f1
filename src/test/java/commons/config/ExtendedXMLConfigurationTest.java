/*
 * Checks conversions between an ExtendedConfiguration (a list of typed, named parameters) and an
 * XML configuration view of it. sample() builds one parameter of each type in a fixed order, and
 * the second test reads parameters back by that index. The first test reads each parameter by name
 * through the typed getters. The second converts to an XML configuration and back, and also parses
 * the JAXB-marshalled bytes of the sample.
 */
package commons.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import commons.JAXBUtils;
import commons.vo.BooleanParameter;
import commons.vo.ByteParameter;
import commons.vo.DoubleParameter;
import commons.vo.ExtendedConfiguration;
import commons.vo.FloatParameter;
import commons.vo.IntParameter;
import commons.vo.ListParameter;
import commons.vo.LongParameter;
import commons.vo.Parameter;
import commons.vo.StringParameter;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class ExtendedXMLConfigurationTest {

    /**
     * Sets the name and returns the same instance with its concrete type, so a parameter can be
     * created and named in one expression.
     */
    private static <P extends Parameter> P named(P param, String name) {
        param.setName(name);
        return param;
    }

    private static ExtendedConfiguration sample() {
        final IntParameter i = named(new IntParameter(), "i");
        i.setValue(7);
        final LongParameter l = named(new LongParameter(), "l");
        // This value is larger than any int, so it checks that long values are not truncated.
        l.setValue(8000000000L);
        final DoubleParameter d = named(new DoubleParameter(), "d");
        d.setValue(2.5);
        final FloatParameter f = named(new FloatParameter(), "f");
        f.setValue(1.25f);
        final ByteParameter b = named(new ByteParameter(), "b");
        b.setValue((byte) 3);
        final BooleanParameter flag = named(new BooleanParameter(), "flag");
        flag.setValue(true);
        final StringParameter s = named(new StringParameter(), "s");
        // getList is expected to split this semicolon-separated string into three items.
        s.setValue("x;y;z");
        final ListParameter list = named(new ListParameter(), "list");
        // The list parameter has a selected value and a list of options. getString is expected to
        // return the selected value, and getListValues the options.
        list.setValue("red");
        list.getValues().addAll(Arrays.asList("red", "green"));
        final ExtendedConfiguration conf = new ExtendedConfiguration();
        // The parameters are added in the order i, l, d, f, b, flag, s, list. That gives indices 0
        // to 7, which the second test casts by.
        conf.getParam().addAll(Arrays.asList(i, l, d, f, b, flag, s, list));
        return conf;
    }

    @Test
    public void readsEachParamByName() {
        final ExtendedXMLConfiguration xml = ExtendedXMLConfiguration.extendedConfigToExtendedXmlConfig(sample());

        assertEquals(7, xml.getInt("i"));
        assertEquals(8000000000L, xml.getLong("l"));
        assertEquals(2.5, xml.getDouble("d"), 0);
        assertEquals(1.25f, xml.getFloat("f"), 0);
        assertEquals(3, xml.getByte("b"));
        assertTrue(xml.getBoolean("flag"));
        assertEquals("red", xml.getString("list"));
        assertEquals(Arrays.asList("x", "y", "z"), xml.getList("s"));
        // An unknown name yields an empty list rather than null or an exception.
        assertTrue(xml.getList("missing").isEmpty());
        assertEquals(Arrays.asList("red", "green"), xml.getListValues("list"));
    }

    @Test
    public void convertsBackToExtendedConfiguration() {
        final ExtendedConfiguration fromXml = ExtendedXMLConfiguration.xmlConfigToExtendedConfig(
                ExtendedXMLConfiguration.extendedConfigToXmlConfig(sample()));
        // All eight parameters survive the round trip in order, with the int at index 0 and the
        // list, with its options, at 7.
        assertEquals(8, fromXml.getParam().size());
        assertEquals(7, ((IntParameter) fromXml.getParam().get(0)).getValue());
        assertEquals(Arrays.asList("red", "green"), ((ListParameter) fromXml.getParam().get(7)).getValues());

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Marshals the sample to XML bytes, the form blobToExtendedConfig is expected to parse.
        // The string then sits at index 6 and the boolean at index 5.
        JAXBUtils.marshall(out, null, ExtendedConfiguration.class, sample());
        final ExtendedConfiguration fromBlob = ExtendedXMLConfiguration.blobToExtendedConfig(out.toByteArray());
        assertEquals("x;y;z", ((StringParameter) fromBlob.getParam().get(6)).getValue());
        assertTrue(((BooleanParameter) fromBlob.getParam().get(5)).isValue());
    }
}
