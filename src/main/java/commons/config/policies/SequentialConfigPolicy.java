/*
 * Expands a parameter description into every combination of parameter values, and returns one
 * configuration per combination. getConfigs asks getParams for the value list of each described
 * parameter. getParams picks a generator by parameter subtype, and the generator clones the
 * description once per value. The sizes of these lists multiply to give the number of configs.
 * Each config starts as a clone of the template, and updateParam then copies the chosen values
 * into the clone's parameters by name, using reflection in updateValue.
 */
package commons.config.policies;

import commons.vo.BooleanParameter;
import commons.vo.ByteParameter;
import commons.vo.DoubleParameter;
import commons.vo.ExtendedConfiguration;
import commons.vo.FloatParameter;
import commons.vo.IntParameter;
import commons.vo.ListParameter;
import commons.vo.LongParameter;
import commons.vo.MetaConfiguration;
import commons.vo.Parameter;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SequentialConfigPolicy implements ConfigPolicy {
	
	private static final Log logger = LogFactory.getLog(SequentialConfigPolicy.class);
	
	@Override
	public List<ExtendedConfiguration> getConfigs(final MetaConfiguration conf, final ExtendedConfiguration templateConf) {
		ExtendedConfiguration paramDescription = conf.getExtendedConfiguration();
		if (paramDescription == null) {
			logger.error(SequentialConfigPolicy.class.getSimpleName() + " can't find the parameters definition. Configurations can't be generated.");
			// Callers get null, not an empty list, when the meta configuration has no parameter
			// description.
			return null;
		}
	
		// Starts at 1 so that a description with no parameters still yields one unchanged clone of
		// the template. A parameter with no values, such as an empty list or a minimum above its
		// maximum, makes the product 0 and the result empty. Sizes 3, 2 and 4 give 24 configs.
		int confNumToGenerate = 1;
		// Keyed by name, so if two described parameters share a name, only the later value list
		// stays in the map, while both sizes still count in the product.
		Map<String, List<? extends Parameter>> paramNameToParams = new HashMap<String, List<? extends Parameter>>();
		for (Parameter param : paramDescription.getParam()) {
			List<? extends Parameter> params = getParams(param);
			confNumToGenerate *= params.size();
			paramNameToParams.put(param.getName(), params);
		}
		
		List<ExtendedConfiguration> configs = new ArrayList<ExtendedConfiguration> (confNumToGenerate);
		for (int i=0; i<confNumToGenerate; i++) {
			// Each config needs parameter objects of its own, because updateParam writes into
			// them; this relies on clone not sharing them between copies.
			configs.add((ExtendedConfiguration) templateConf.clone());
		}
		
		for (int i=0; i<configs.size(); i++) {
			int product = 1;
			// The map's iteration order decides which parameter changes fastest across configs. It
			// is not the description order, but it is the same for every i, so each i maps to its
			// digits consistently.
			for (Map.Entry<String, List<? extends Parameter>> entry : paramNameToParams.entrySet()) {
				// set parameter 
				List<? extends Parameter> params = entry.getValue();
				// The parameters are the digits of i in mixed radix, so with sizes 3 and 2
				// config 4 gets index 1 and index 1, and every combination comes once.
				updateParam(configs.get(i), params.get((i / product) % params.size()));
				// The running product of the sizes used so far, which is the place value of the
				// next parameter's digit.
				product *= params.size();
			}
		}
		
		return configs;
	}

	/**
	 * Only the first parameter in the config with a matching name is updated; if none matches, the
	 * config keeps the template's value and nothing is logged.
	 */
	private void updateParam(final ExtendedConfiguration extConf, final Parameter newParam) {
		for (Parameter p : extConf.getParam()) {
			if (p.getName().equals(newParam.getName())) {
				updateValue(newParam, p);
				break;
			}
		}
	}

	/**
	 * Copies the value through reflection because each Parameter subtype declares its own typed
	 * getValue (isValue for booleans) and setValue; the methods are looked up on the source class
	 * and invoked on the target.
	 */
	private void updateValue(final Parameter from, final Parameter to) {
		try {
			Method getter = null;
			Method setter = null;
			// getMethods includes inherited public methods. If several methods share a matching
			// name, the last one found wins, and getMethods returns them in no set order.
			for (Method m : from.getClass().getMethods()) {
				if (m.getName().equals("getValue") || m.getName().equals("isValue")) {
					getter = m;
				}
				else if (m.getName().equals("setValue")) {
					setter = m;
				}
			}
			if (setter == null || getter == null) {
				logger.warn("Can't locate getter and setter.");
			}
			else {
				// The target must be an instance of the class that declares the found setter;
				// otherwise invoke throws, the catch logs it, and the target keeps its old value.
				setter.invoke(to, getter.invoke(from));
			}
		} catch (Exception e) {
			logger.error(e);
		} 
	}

	/**
	 * An unknown subtype throws UnsupportedOperationException, which getConfigs does not catch, so
	 * it reaches the caller.
	 */
	private List<? extends Parameter> getParams(final Parameter originalParamDescr) {
		if (originalParamDescr instanceof ByteParameter) {
			return getByteParams((ByteParameter)originalParamDescr);
		}
		else if (originalParamDescr instanceof IntParameter) {
			return getIntParams((IntParameter)originalParamDescr);
		}
		else if (originalParamDescr instanceof LongParameter) {
			return getLongParams((LongParameter)originalParamDescr);
		}
		else if (originalParamDescr instanceof DoubleParameter) {
			return getDoubleParams((DoubleParameter)originalParamDescr);
		}
		else if (originalParamDescr instanceof FloatParameter) {
			return getFloatParams((FloatParameter)originalParamDescr);
		}
		else if (originalParamDescr instanceof BooleanParameter) {
			return getBooleanParams((BooleanParameter)originalParamDescr);
		}
		else if (originalParamDescr instanceof ListParameter) { 
			return getListParams((ListParameter)originalParamDescr);
		}
		throw new UnsupportedOperationException();
	}

	private List<? extends Parameter> getBooleanParams(final BooleanParameter origParam) {
		// Always two values, true first, so each boolean parameter doubles the number of configs.
		List<BooleanParameter> params = new ArrayList<BooleanParameter>(2);
		params.add(getBooleanParameter(origParam, true));
		params.add(getBooleanParameter(origParam, false));
		return params;
	}

	private BooleanParameter getBooleanParameter(final BooleanParameter origParam, final boolean value) {
		BooleanParameter param = (BooleanParameter) origParam.clone();
		param.setValue(value);
		return param;
	}

	private List<? extends Parameter> getFloatParams(final FloatParameter origParam) {
		float minValue = origParam.getMinValue();
		float maxValue = origParam.getMaxValue();
		float interval = origParam.getInterval();
		// Capacity is only a size hint, e.g. min 0, max 1, interval 0.25 gives 5; the loop below
		// decides the real count, adding the steps as decimals so that the last one isn't dropped.
		List<FloatParameter> params = new ArrayList<FloatParameter>((int)(((maxValue - minValue)/interval) + 1.0f)); 
		// Float.toString keeps the short decimal form, so 0.1f enters as 0.1 rather than as its
		// exact binary value.
		final BigDecimal max = new BigDecimal(Float.toString(maxValue)), step = new BigDecimal(Float.toString(interval));
		for (BigDecimal i=new BigDecimal(Float.toString(minValue)); i.compareTo(max)<=0; i=i.add(step)) {
			FloatParameter newParam = (FloatParameter) origParam.clone();
			// Converting back rounds each decimal step to the nearest float.
			newParam.setValue(i.floatValue());
			params.add(newParam);
		}
		return params;
	}
	
	private List<? extends Parameter> getDoubleParams(final DoubleParameter origParam) {
		double minValue = origParam.getMinValue();
		double maxValue = origParam.getMaxValue();
		double interval = origParam.getInterval();
		List<DoubleParameter> params = new ArrayList<DoubleParameter>((int)(((maxValue - minValue)/interval) + 1.0d)); 
		// BigDecimal.valueOf goes through Double.toString. With min 0, max 0.3 and interval 0.1,
		// the decimal sums reach 0.3 exactly, whereas adding 0.1 as doubles three times gives
		// 0.30000000000000004, which is above the maximum and would be dropped.
		final BigDecimal max = BigDecimal.valueOf(maxValue), step = BigDecimal.valueOf(interval);
		for (BigDecimal i=BigDecimal.valueOf(minValue); i.compareTo(max)<=0; i=i.add(step)) {
			DoubleParameter newParam = (DoubleParameter) origParam.clone();
			newParam.setValue(i.doubleValue());
			params.add(newParam);
		}
		return params;
	}

	private List<? extends Parameter> getLongParams(final LongParameter origParam) {
		long minValue = origParam.getMinValue();
		long maxValue = origParam.getMaxValue();
		long interval = origParam.getInterval();
		// The capacity is cast from long to int. The loop starts at the minimum and stops at the
		// last step not above the maximum, so min 1, max 10 and interval 3 give 1, 4, 7 and 10.
		List<LongParameter> params = new ArrayList<LongParameter>((int)(1L + (maxValue - minValue)/interval)); 
		for (long i=minValue; i<=maxValue; i+=interval) {
			LongParameter newParam = (LongParameter) origParam.clone();
			newParam.setValue(i);
			params.add(newParam);
		}
		return params;
	}

	private List<? extends Parameter> getIntParams(final IntParameter origParam) {
		final int minValue = origParam.getMinValue();
		final int maxValue = origParam.getMaxValue();
		final int interval = origParam.getInterval();
		// With min 0, max 10 and interval 4, this gives a capacity of 3 and the values 0, 4 and 8;
		// the maximum itself appears only when the range is a multiple of the interval.
		List<IntParameter> params = new ArrayList<IntParameter>((maxValue - minValue)/interval + 1); 
		for (int i=minValue; i<=maxValue; i+=interval) {
			IntParameter param = (IntParameter) origParam.clone();
			param.setValue(i);
			params.add(param);
		}
		return params;
	}

	private List<? extends Parameter> getByteParams(final ByteParameter origParam) {
		final byte minValue = origParam.getMinValue();
		final byte maxValue = origParam.getMaxValue();
		final byte interval = origParam.getInterval();
		// The bytes are promoted to int before subtracting, so a range such as -128 to 127 gives
		// 255 here rather than wrapping.
		List<ByteParameter> params = new ArrayList<ByteParameter>((maxValue - minValue)/interval + 1); 
		// The loop variable is an int, so a max of 127 ends the loop instead of wrapping.
		for (int i=minValue; i<=maxValue; i+=interval) {
			ByteParameter param = (ByteParameter) origParam.clone();
			// The cast keeps the value, because the body runs only while i is at most maxValue.
			param.setValue((byte) i);
			params.add(param);
		}
		return params;
	}

	private List<? extends Parameter> getListParams(final ListParameter origParam) {
		final List<String> values = origParam.getValues();
		// One value per string, in list order. An empty list yields no values, and so no configs
		// at all.
		List<ListParameter> params = new ArrayList<ListParameter>(values.size());
		for (String value : values) {
			ListParameter param = (ListParameter) origParam.clone();
			param.setValue(value);
			params.add(param);
		}
		return params;
	}
}
