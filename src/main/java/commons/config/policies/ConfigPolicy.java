package commons.config.policies;

import commons.vo.ExtendedConfiguration;
import commons.vo.MetaConfiguration;

import java.util.List;

/**
 * A strategy that expands one template configuration into several concrete configurations.
 */
public interface ConfigPolicy {

	/**
	 * It creates a list of configurations out of the parameters defined in
	 * <code>metaConfiguration</code>
	 * 
	 * @return a list of configurations with the values of the template and the
	 *         params from the <code>metaConfiguration</code>. If some
	 *         parameters are not defined in <code>metaConfiguration</code>, it
	 *         must be supplied by the <code>template</code>.
	 */
	public List<ExtendedConfiguration> getConfigs(MetaConfiguration metaConfiguration, ExtendedConfiguration template);

}
