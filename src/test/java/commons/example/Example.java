/*
 * Builds a template with an int parameter k running from 1 to 5 with interval 2 and a boolean
 * parameter b, then asks ConfigurationManager for every configuration under the sequential policy
 * named in the meta configuration. Each result is marshalled as XML to standard output. Finally,
 * the last configuration is converted so that k can be read back by name.
 */
package commons.example;

import commons.JAXBUtils;
import commons.config.ConfigurationManager;
import commons.config.ExtendedXMLConfiguration;
import commons.vo.BooleanParameter;
import commons.vo.ExtendedConfiguration;
import commons.vo.IntParameter;
import commons.vo.MetaConfiguration;

import java.util.List;

/**
 * Sweeps an int and a boolean parameter with the sequential policy and prints every configuration.
 * Run with: mvn -q test-compile exec:java
 */
public class Example {

    public static void main(String[] args) {
        final IntParameter k = new IntParameter();
        k.setName("k");
        k.setMinValue(1);
        k.setMaxValue(5);
        k.setInterval(2);
        final BooleanParameter b = new BooleanParameter();
        b.setName("b");

        final ExtendedConfiguration template = new ExtendedConfiguration();
        template.getParam().add(k);
        template.getParam().add(b);

        final MetaConfiguration meta = new MetaConfiguration();
        // The policy is given as a class name string, so a misspelled name is not caught when
        // compiling.
        meta.setPolicyName("commons.config.policies.SequentialConfigPolicy");
        meta.setExtendedConfiguration(template);

        final List<ExtendedConfiguration> configs = ConfigurationManager.getConfigurations(meta, template);
        for (ExtendedConfiguration config : configs) {
            JAXBUtils.marshall(System.out, null, ExtendedConfiguration.class, config);
        }

        // The conversion to ExtendedXMLConfiguration allows getInt("k") lookups by name.
        // configs.get(size - 1) throws if the policy produced no configurations.
        final ExtendedXMLConfiguration last = ExtendedXMLConfiguration.extendedConfigToExtendedXmlConfig(configs.get(configs.size() - 1));
        System.out.println(configs.size() + " configurations; the last has k = " + last.getInt("k"));
    }
}
