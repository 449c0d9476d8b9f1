/*
 * Gives each generated configuration its own clone of every template parameter, so all
 * configurations repeat the template's values unchanged.
 */
package commons.config.policies;

import commons.vo.Parameter;

import java.util.ArrayList;
import java.util.List;

public class ConstConfigPolicy extends NoParamsAbstractPolicy {

	@Override
	protected List<? extends Parameter> getParams(Parameter param, int numConfigs) {
		List<Parameter> res = new ArrayList<Parameter>(numConfigs);

		for (int i = 0; i < numConfigs; i++) {
			res.add((Parameter) param.clone());
		}

		return res;
	}

}
