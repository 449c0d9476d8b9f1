package commons;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.assistedinject.FactoryModuleBuilder;

import commons.config.ConfigurationManager;

import java.util.Map;
import java.util.Properties;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utilities methods for Guice injection.
 */
public class GuiceUtils {

    private static final Log logger = LogFactory.getLog(GuiceUtils.class);

    /**
     * Constructs an injector according to a configuration. The configuration should produce a
     * {@link java.util.Properties} that actually direct the injection. That is, for each property in the properties,
     * the 'key' is the class or interface to inject and the 'value' is the implementation to inject.
     *
     * @param config The configuration holding the bindings.
     * @return The resulting injector.
     */
    public static Injector getInjector(Configuration config) {

        final Properties injects = ConfigurationManager.getAllProperties(config);

        AbstractModule module = new AbstractModule() {

            @Override
            protected void configure() {
                try {
                    // Each key is an interface class name and each value the implementing class
                    // name. The first unknown class stops binding the rest, leaving a partial
                    // module.
                    for (Object injectKey : injects.keySet()) {
                        final String injectIface = (String) injectKey;
                        final String injectImpl = (String) injects.get(injectIface);

                        final Class iface = Class.forName(injectIface);
                        final Class impl = Class.forName(injectImpl);

                        // Duplicate or conflicting bindings make Guice fail when the injector is
                        // created.
                        bind(iface).to(impl);
                    }
                } catch (ClassNotFoundException e) {
                    logger.error(e);
                }
            }
        };

        return Guice.createInjector(module);
    }

    /**
     * Constructs an injector that binds each key of the map, a class or interface, to its value, the implementation.
     *
     * @param bindings The bindings according to this map.
     * @return The resulting injector.
     */
    public static Injector getInjector(final Map<Class<?>, Class> bindings) {

        AbstractModule module = new AbstractModule() {

            @Override
            protected void configure() {
                for (Map.Entry<Class<?>, Class> entry : bindings.entrySet()) {
                    bind(entry.getKey()).to(entry.getValue());
                }
            }
        };

        return Guice.createInjector(module);
    }

    /**
     * Implementations in factoryBindings are wired into the assisted-inject factory interface
     * factoryClass; bindings adds ordinary bindings in the same module.
     */
    public static Injector getInjector(final Class<?> factoryClass, final Map<Class<?>, Class> factoryBindings, final Map<Class<?>, Class> bindings) {

        AbstractModule module = new AbstractModule() {

            @Override
            protected void configure() {
                final FactoryModuleBuilder builder = new FactoryModuleBuilder();

                for (Map.Entry<Class<?>, Class> entry : factoryBindings.entrySet()) {
                    builder.implement(entry.getKey(), entry.getValue());
                }

                install(builder.build(factoryClass));

                for (Map.Entry<Class<?>, Class> entry : bindings.entrySet()) {
                    bind(entry.getKey()).to(entry.getValue());
                }
            }
        };

        return Guice.createInjector(module);
    }

}
