/*
 * Tests the policies that expand a MetaConfiguration into a list of concrete configurations built
 * from a template. A meta names a policy class by its full name, may carry a description of the
 * parameters to vary, and gives a count that the random and constant policies use. Sequential and
 * orthogonal-array expansion must yield each grid combination exactly once, including ranges whose
 * maximum sits exactly on the grid. Random values must stay on each parameter's grid, the constant
 * policy must copy the template, and an unknown policy name must be rejected.
 */
package commons.config.policies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import commons.config.ConfigurationManager;
import commons.vo.BooleanParameter;
import commons.vo.ByteParameter;
import commons.vo.DoubleParameter;
import commons.vo.ExtendedConfiguration;
import commons.vo.FloatParameter;
import commons.vo.IntParameter;
import commons.vo.MetaConfiguration;
import commons.vo.Parameter;
import commons.vo.StringParameter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ConfigPoliciesTest {

    /**
     * An integer range from 1 to 5 in steps of 2, which gives the values 1, 3 and 5.
     */
    private static IntParameter k() {
        final IntParameter k = new IntParameter();
        k.setName("k");
        k.setMinValue(1);
        k.setMaxValue(5);
        k.setInterval(2);
        return k;
    }

    /**
     * The minimum is not set. The 11 expected values ending at 1.0 are 0.0, 0.1, …, 1.0, so the
     * policy must not lose the last point to float error from repeatedly adding 0.1.
     */
    private static FloatParameter tenthsF() {
        final FloatParameter f = new FloatParameter();
        f.setName("f");
        f.setMaxValue(1f);
        f.setInterval(0.1f);
        return f;
    }

    /**
     * Expects 4 values, 0.0 to 0.3. Adding 0.1 three times in double arithmetic gives slightly
     * more than 0.3, yet the value "0.3" must appear and no point may be dropped.
     */
    private static DoubleParameter tenthsD() {
        final DoubleParameter d = new DoubleParameter();
        d.setName("d");
        d.setMaxValue(0.3);
        d.setInterval(0.1);
        return d;
    }

    /**
     * Stepping past 127 would overflow a byte, so the range must stop after exactly the two values
     * 126 and 127.
     */
    private static ByteParameter topBytes() {
        final ByteParameter b = new ByteParameter();
        b.setName("byte");
        b.setMinValue((byte) 126);
        b.setMaxValue((byte) 127);
        b.setInterval((byte) 1);
        return b;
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
        // The template also holds a fixed label that the description does not name, so the label
        // must be copied unchanged into every configuration.
        final ExtendedConfiguration template = conf(k(), bool("b1"), bool("b2"), label());
        // The description varies k, b1 and b2, giving 3 × 2 × 2 = 12 combinations. The count of 0
        // is not used by these policies.
        final List<ExtendedConfiguration> configs = ConfigurationManager.getConfigurations(
                meta(policy, conf(k(), bool("b1"), bool("b2")), 0), template);

        assertEquals(12, configs.size());
        final Set<String> combinations = new HashSet<String>();
        for (ExtendedConfiguration c : configs) {
            // Each result must be its own object, not the template itself.
            assertNotSame(template, c);
            combinations.add(((IntParameter) c.getParam().get(0)).getValue() + ","
                    + ((BooleanParameter) c.getParam().get(1)).isValue() + ","
                    + ((BooleanParameter) c.getParam().get(2)).isValue());
            assertEquals("fixed", ((StringParameter) c.getParam().get(3)).getValue());
        }
        assertEquals(12, combinations.size());
        // "5,true,false" checks that the top of k's range is reached.
        assertTrue(combinations.contains("5,true,false"));
    }

    private static void assertRangesReachTheirMax(String policy) {
        // The grid is 11 float points × 4 double points × 2 byte points, so 88 configurations.
        final List<ExtendedConfiguration> configs = ConfigurationManager.getConfigurations(
                meta(policy, conf(tenthsF(), tenthsD(), topBytes()), 0), conf(tenthsF(), tenthsD(), topBytes()));

        assertEquals(11 * 4 * 2, configs.size());
        final Set<String> combinations = new HashSet<String>();
        for (ExtendedConfiguration c : configs) {
            combinations.add(((FloatParameter) c.getParam().get(0)).getValue() + ","
                    + ((DoubleParameter) c.getParam().get(1)).getValue() + ","
                    + ((ByteParameter) c.getParam().get(2)).getValue());
        }
        assertEquals(11 * 4 * 2, combinations.size());
        // All three maxima must appear together in one configuration.
        assertTrue(combinations.contains("1.0,0.3,127"));
    }

    @Test
    public void sequentialGivesEveryCombinationOnce() {
        assertEveryCombinationOnce("SequentialConfigPolicy");
        assertRangesReachTheirMax("SequentialConfigPolicy");
    }

    @Test
    public void orthogonalArraysGivesEveryCombinationOnce() {
        assertEveryCombinationOnce("OrthogonalArraysConfigPolicy");
        assertRangesReachTheirMax("OrthogonalArraysConfigPolicy");
    }

    @Test
    public void sequentialWithoutDescriptionGivesNull() {
        // Without a description, the sequential policy is expected to return null instead of a
        // list.
        assertNull(ConfigurationManager.getConfigurations(meta("SequentialConfigPolicy", null, 0), conf(k())));
    }

    @Test
    public void randomStaysOnTheGrid() {
        // 0 to 10 in steps of 3: max is off the grid, whose last point is 9.
        final IntParameter i = k();
        i.setMinValue(0);
        i.setMaxValue(10);
        i.setInterval(3);
        final FloatParameter f = tenthsF();
        f.setMaxValue(10);
        f.setInterval(3);
        final DoubleParameter d = tenthsD();
        d.setMaxValue(10);
        d.setInterval(3);
        // There is no description here, yet the expected results vary k within 1, 3 and 5 and
        // leave the label fixed.
        final List<ExtendedConfiguration> configs = ConfigurationManager.getConfigurations(
                meta("RandomConfigPolicy", null, 100), conf(k(), label(), i, f, d));

        assertEquals(100, configs.size());
        for (ExtendedConfiguration c : configs) {
            final int value = ((IntParameter) c.getParam().get(0)).getValue();
            assertTrue(value == 1 || value == 3 || value == 5);
            assertEquals("fixed", ((StringParameter) c.getParam().get(1)).getValue());
            for (double offGrid : new double[] { ((IntParameter) c.getParam().get(2)).getValue(),
                    ((FloatParameter) c.getParam().get(3)).getValue(), ((DoubleParameter) c.getParam().get(4)).getValue() }) {
                // Each value must be a multiple of 3 within 1e-4, which allows for float rounding.
                // It must also be no higher than 9, the last grid point.
                assertEquals(Math.round(offGrid / 3) * 3, offGrid, 1e-4);
                assertTrue(offGrid <= 9 + 1e-4);
            }
        }
    }

    @Test
    public void constCopiesTheTemplate() {
        final IntParameter k = k();
        // The value 4 is not on k's grid of 1, 3 and 5. The constant policy must copy it as it is
        // rather than move it to the grid.
        k.setValue(4);
        final List<ExtendedConfiguration> configs = ConfigurationManager.getConfigurations(
                meta("ConstConfigPolicy", null, 3), conf(k));

        assertEquals(3, configs.size());
        for (ExtendedConfiguration c : configs) {
            // Each copy holds a new parameter object, not the template's own instance.
            assertNotSame(k, c.getParam().get(0));
            assertEquals(4, ((IntParameter) c.getParam().get(0)).getValue());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownPolicyThrows() {
        // A policy name that names no class must be rejected with IllegalArgumentException.
        ConfigurationManager.getConfigurations(meta("NoSuchPolicy", null, 1), conf(k()));
    }
}
