package commons.config.policies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import commons.config.ConfigurationManager;
import commons.vo.BooleanParameter;
import commons.vo.ExtendedConfiguration;
import commons.vo.IntParameter;
import commons.vo.MetaConfiguration;
import commons.vo.Parameter;
import commons.vo.StringParameter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ConfigPoliciesTest {

    private static IntParameter k() {
        final IntParameter k = new IntParameter();
        k.setName("k");
        k.setMinValue(1);
        k.setMaxValue(5);
        k.setInterval(2);
        return k;
    }

    private static BooleanParameter bool(String name) {
        final BooleanParameter b = new BooleanParameter();
        b.setName(name);
        return b;
    }

    private static StringParameter label() {
        final StringParameter s = new StringParameter();
        s.setName("label");
        s.setValue("fixed");
        return s;
    }

    private static ExtendedConfiguration conf(Parameter... params) {
        final ExtendedConfiguration conf = new ExtendedConfiguration();
        for (Parameter p : params) {
            conf.getParam().add(p);
        }
        return conf;
    }

    private static MetaConfiguration meta(String policy, ExtendedConfiguration description, int nConfigs) {
        final MetaConfiguration meta = new MetaConfiguration();
        meta.setPolicyName("commons.config.policies." + policy);
        meta.setExtendedConfiguration(description);
        meta.setNConfigs(nConfigs);
        return meta;
    }

    private static void assertEveryCombinationOnce(String policy) {
        final ExtendedConfiguration template = conf(k(), bool("b1"), bool("b2"), label());
        final List<ExtendedConfiguration> configs = ConfigurationManager.getConfigurations(
                meta(policy, conf(k(), bool("b1"), bool("b2")), 0), template);

        assertEquals(12, configs.size());
        final Set<String> combinations = new HashSet<String>();
        for (ExtendedConfiguration c : configs) {
            assertNotSame(template, c);
            combinations.add(((IntParameter) c.getParam().get(0)).getValue() + ","
                    + ((BooleanParameter) c.getParam().get(1)).isValue() + ","
                    + ((BooleanParameter) c.getParam().get(2)).isValue());
            assertEquals("fixed", ((StringParameter) c.getParam().get(3)).getValue());
        }
        assertEquals(12, combinations.size());
        assertTrue(combinations.contains("5,true,false"));
    }

    @Test
    public void sequentialGivesEveryCombinationOnce() {
        assertEveryCombinationOnce("SequentialConfigPolicy");
    }

    @Test
    public void orthogonalArraysGivesEveryCombinationOnce() {
        assertEveryCombinationOnce("OrthogonalArraysConfigPolicy");
    }

    @Test
    public void sequentialWithoutDescriptionGivesNull() {
        assertNull(ConfigurationManager.getConfigurations(meta("SequentialConfigPolicy", null, 0), conf(k())));
    }

    @Test
    public void randomStaysOnTheGrid() {
        final List<ExtendedConfiguration> configs = ConfigurationManager.getConfigurations(
                meta("RandomConfigPolicy", null, 4), conf(k(), label()));

        assertEquals(4, configs.size());
        for (ExtendedConfiguration c : configs) {
            final int value = ((IntParameter) c.getParam().get(0)).getValue();
            assertTrue(value == 1 || value == 3 || value == 5);
            assertEquals("fixed", ((StringParameter) c.getParam().get(1)).getValue());
        }
    }

    @Test
    public void constCopiesTheTemplate() {
        final IntParameter k = k();
        k.setValue(4);
        final List<ExtendedConfiguration> configs = ConfigurationManager.getConfigurations(
                meta("ConstConfigPolicy", null, 3), conf(k));

        assertEquals(3, configs.size());
        for (ExtendedConfiguration c : configs) {
            assertNotSame(k, c.getParam().get(0));
            assertEquals(4, ((IntParameter) c.getParam().get(0)).getValue());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownPolicyThrows() {
        ConfigurationManager.getConfigurations(meta("NoSuchPolicy", null, 1), conf(k()));
    }
}
