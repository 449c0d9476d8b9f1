/*
 * Checks that ExtendedConfiguration.clone copies the id, the name and each parameter kind (int,
 * list, boolean) into new objects, and that copyTo overwrites a target with the source's fields
 * and returns the target. sample builds three parameters in a fixed order, and the index-based
 * casts and asserts depend on that order.
 */
package commons.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ParameterCopyTest {

    private static ExtendedConfiguration sample() {
        final IntParameter k = new IntParameter();
        k.setName("k");
        k.setValue(7);
        k.setMinValue(1);
        k.setMaxValue(9);
        final ListParameter l = new ListParameter();
        l.setName("l");
        l.setValue("b");
        l.getValues().addAll(Arrays.asList("a", "b"));
        final BooleanParameter b = new BooleanParameter();
        b.setName("b");
        b.setValue(true);
        final ExtendedConfiguration conf = new ExtendedConfiguration();
        conf.setId(3);
        conf.setName("conf");
        conf.getParam().addAll(Arrays.asList(k, l, b));
        return conf;
    }

    @Test
    public void cloneCopiesValuesAndSharesNoObjects() {
        final ExtendedConfiguration conf = sample();
        final ExtendedConfiguration copy = (ExtendedConfiguration) conf.clone();

        assertEquals(Integer.valueOf(3), copy.getId());
        assertEquals("conf", copy.getName());
        // The parameter list and every parameter must be new objects carrying the same names, so
        // changing the copy cannot reach the original.
        assertNotSame(conf.getParam(), copy.getParam());
        assertEquals(3, copy.getParam().size());
        for (int i = 0; i < 3; i++) {
            assertNotSame(conf.getParam().get(i), copy.getParam().get(i));
            assertEquals(conf.getParam().get(i).getName(), copy.getParam().get(i).getName());
        }
        final IntParameter k = (IntParameter) copy.getParam().get(0);
        assertEquals(7, k.getValue());
        assertEquals(9, k.getMaxValue());
        final ListParameter l = (ListParameter) copy.getParam().get(1);
        assertEquals("b", l.getValue());
        assertEquals(Arrays.asList("a", "b"), l.getValues());
        // The list parameter's value list is a separate list with equal contents, not shared with
        // the original.
        assertNotSame(((ListParameter) conf.getParam().get(1)).getValues(), l.getValues());
        assertTrue(((BooleanParameter) copy.getParam().get(2)).isValue());

        // Setting the copy's k from 7 to 1 leaves the original at 7.
        k.setValue(1);
        assertEquals(7, ((IntParameter) conf.getParam().get(0)).getValue());
    }

    @Test
    public void copyToOverwritesTheTarget() {
        final ExtendedConfiguration target = sample();
        // The added StringParameter gives the target four parameters, and copying from an empty
        // configuration must remove all of them.
        target.getParam().add(new StringParameter());
        final ExtendedConfiguration empty = new ExtendedConfiguration();

        // copyTo returns its argument. Copying from an empty configuration sets id and name to
        // null and empties the parameter list.
        assertSame(target, empty.copyTo(target));
        assertNull(target.getId());
        assertNull(target.getName());
        assertTrue(target.getParam().isEmpty());
    }
}
