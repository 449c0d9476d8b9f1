/*
 * Lets a component report whether it accepts configuration, and get or set its configuration of
 * type C.
 */
package commons.config;

import org.apache.commons.configuration.Configuration;

public interface IConfigurable<T, C extends Configuration> {
	public C getConfiguration(T clazz);
	public void setConfiguration(String useCase, C configuration);
	
	public boolean isConfigurationSupported();
}
