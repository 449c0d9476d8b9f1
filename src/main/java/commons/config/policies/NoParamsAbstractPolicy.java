/*
 * Creates getNConfigs() fresh configurations, then for each template parameter asks the subclass
 * for one parameter per configuration and appends item i to configuration i, so every
 * configuration lists its parameters in template order.
 */
package commons.config.policies;

import commons.vo.ExtendedConfiguration;
import commons.vo.MetaConfiguration;
import commons.vo.Parameter;

import java.util.ArrayList;
import java.util.List;

public abstract class NoParamsAbstractPolicy implements ConfigPolicy {

	@SuppressWarnings("unchecked")
	@Override
	public List<ExtendedConfiguration> getConfigs(MetaConfiguration metaConfiguration,
			ExtendedConfiguration template) {
		// A count of zero yields an empty list, and no parameter lists are requested.
		final int numConfigs = metaConfiguration.getNConfigs();

		List<ExtendedConfiguration> res = new ArrayList<ExtendedConfiguration>(numConfigs);
		for (int i = 0; i < numConfigs; i++) {
			res.add(new ExtendedConfiguration());
		}

		for (Parameter param : template.getParam()) {
			List<? extends Parameter> params = getParams(param, numConfigs);

			for (int i = 0; i < res.size(); i++) {
				@SuppressWarnings("rawtypes")
				List list = res.get(i).getParam();

				// Subclasses must return at least numConfigs items; a shorter list makes
				// params.get(i) throw IndexOutOfBoundsException.
				list.add(params.get(i));
			}
		}

		return res;
	}

	/**
	 * Assigns a Parameter object to each config param.
	 * 
	 * @return a list of size <code>numConfigs</code> where each list item has the param
	 */
	protected abstract List<? extends Parameter> getParams(Parameter param, int numConfigs);

}
