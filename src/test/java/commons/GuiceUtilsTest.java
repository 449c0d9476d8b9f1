/*
 * Checks that each GuiceUtils.getInjector overload binds an interface to the implementation it is
 * given. The overloads take a configuration whose keys are interface names and whose values are
 * class names, a plain interface-to-class map, or a factory interface with two maps. In the
 * three-argument form, the first map serves the assisted factory and the second serves direct
 * lookups.
 */
package commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.assistedinject.Assisted;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.junit.Test;

public class GuiceUtilsTest {

    public interface Greeter {
        String greet();
    }

    public static class EnglishGreeter implements Greeter {
        public String greet() {
            return "hello";
        }
    }

    public interface GreeterFactory {
        Greeter create(String name);
    }

    public static class NamedGreeter implements Greeter {
        private final String name;

        @Inject
        public NamedGreeter(@Assisted String name) {
            this.name = name;
        }

        public String greet() {
            return "hello " + name;
        }
    }

    /**
     * Explicit type arguments let a single-entry map carry a raw Class value, matching the map
     * type the injector methods accept.
     */
    private static Map<Class<?>, Class> binding(Class<?> iface, Class impl) {
        return Collections.<Class<?>, Class>singletonMap(iface, impl);
    }

    @Test
    public void eachFormYieldsTheBoundImplementation() {
        final PropertiesConfiguration config = new PropertiesConfiguration();
        // Both key and value are fully qualified class names, which the injector loads by name.
        config.addProperty(Greeter.class.getName(), EnglishGreeter.class.getName());
        assertTrue(GuiceUtils.getInjector(config).getInstance(Greeter.class) instanceof EnglishGreeter);

        assertTrue(GuiceUtils.getInjector(binding(Greeter.class, EnglishGreeter.class))
                .getInstance(Greeter.class) instanceof EnglishGreeter);

        // Greeter is bound twice: NamedGreeter behind the factory and EnglishGreeter for direct
        // getInstance, and the assertions below check each binding separately.
        final Injector injector = GuiceUtils.getInjector(GreeterFactory.class,
                binding(Greeter.class, NamedGreeter.class), binding(Greeter.class, EnglishGreeter.class));
        assertEquals("hello ann", injector.getInstance(GreeterFactory.class).create("ann").greet());
        assertTrue(injector.getInstance(Greeter.class) instanceof EnglishGreeter);
    }
}
