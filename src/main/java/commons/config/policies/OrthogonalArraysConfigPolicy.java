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

/**
 * <p>
 * In order to ensure that OrthogonalArraysConfigPolicy generates the values
 * properly make sure that the parameters contain a distinct name. The name is
 * used to assign the result correctly to each of the parameters.
 * <p>
 * The procedure of this policy is the following:
 * <ol>
 * <li>The list of possible values of each parameter is built.</li>
 * <li>The number of configurations is the product of the sizes of those
 * lists; each configuration is a copy of the configuration template.</li>
 * <li>Configuration number i takes, for every parameter, the value at index
 * (i / p) modulo the number of values of that parameter, where p is the product
 * of the numbers of values of the parameters placed before it; so every
 * combination of values comes exactly once.</li>
 * </ol>
 */
public class OrthogonalArraysConfigPolicy implements ConfigPolicy {
	private static final Log logger = LogFactory.getLog(OrthogonalArraysConfigPolicy.class);

	private static final String NULL_ERROR = OrthogonalArraysConfigPolicy.class.getSimpleName() + " can't find the parameters definition. Configurations can't be generated."; //$NON-NLS-1$

	/**
	 * Returns null when the meta configuration defines no parameters. Its nConfigs is not used:
	 * the number of configurations is the product of the value counts instead.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ExtendedConfiguration> getConfigs(MetaConfiguration metaConf, ExtendedConfiguration template) {
		ExtendedConfiguration extendedConfiguration = metaConf.getExtendedConfiguration();

		if (extendedConfiguration == null) {
			logger.error(NULL_ERROR);
			return null;
		}

		int nVals = 1;

		Map<String, List<? extends Parameter>> map = new HashMap<String, List<? extends Parameter>>();

		for (Parameter param : extendedConfiguration.getParam()) {
			List<? extends Parameter> params = getParams(param);
			// Value counts of 2, 3 and 4 give 24 configurations. Any parameter with no values
			// makes the product 0, so the result is empty.
			nVals *= params.size(); // product of number of combinations
			map.put(param.getName(), params);
		}

		List<ExtendedConfiguration> res = new ArrayList<ExtendedConfiguration>(nVals);

		for (int i = 0; i < nVals; i++) {
			// Each result is a clone of the template, and only parameters whose names match are
			// updated afterwards.
			res.add((ExtendedConfiguration) template.clone());
		}

		for (int i = 0; i < res.size(); i++) {
			int product = 1;
			for (Map.Entry<String, List<? extends Parameter>> entry : map.entrySet()) {
				List<? extends Parameter> list = entry.getValue();

				// Index i is read as digits in mixed radix. With sizes 2 and 3,
				// configuration 4 takes value 0 of the first list and value 2 of the second.
				updateParam(res.get(i), list.get((i / product) % list.size()));
				product *= list.size();
			}
		}

		return res;
	}

	/**
	 * Updates the <code>parameter</code> within the list of parameters
	 */
	private void updateParam(ExtendedConfiguration conf, Parameter parameter) {
		for (Parameter param : conf.getParam()) {
			// The first template parameter with the same name wins, so duplicate names leave later
			// ones untouched.
			if (param.getName().equals(parameter.getName())) {
				updateValue(parameter, param);
				break;
			}
		}
	}

	/**
	 * Copies the value property from <code>source</code> to
	 * <code>destination</code>
	 */
	private void updateValue(Parameter source, Parameter destination) {
		try {
			Method setter = null;
			Method getter = null;

			// The last method named getValue (isValue for booleans) or setValue found wins.
			// Overloads are not told apart, so invoke can fail with an argument mismatch, which is
			// logged rather than thrown.
			for (Method method : source.getClass().getMethods()) {
				if (method.getName().equals("getValue") || method.getName().equals("isValue")) { //$NON-NLS-1$
					getter = method;
				} else if (method.getName().equals("setValue")) { //$NON-NLS-1$
					setter = method;
				}
			}

			if (setter == null || getter == null) {
				logger.warn("Can't locate getter and setter."); //$NON-NLS-1$
				return;
			}

			Object value = getter.invoke(source);
			setter.invoke(destination, value);
		} catch (Exception exc) {
			logger.error(exc);
		}
	}

	/**
	 * Returns a list of possible values for the parameter. Each parameter is
	 * type-dependent. For example: booleans: all possible values: [true,
	 * false]; ByteParameter, etc.: all possible values from
	 * [MinValue..MaxValue]
	 * 
	 * <pre>
	 * e.g. MinValue = 10; MaxValue = 12; Interval = 1 =&gt; Values in the list [10, 11, 12]
	 * </pre>
	 */
	private List<? extends Parameter> getParams(Parameter param) {
		if (param instanceof ByteParameter) {
			return getByteParams((ByteParameter) param);
		} else if (param instanceof IntParameter) {
			return getIntParams((IntParameter) param);
		} else if (param instanceof LongParameter) {
			return getLongParams((LongParameter) param);
		} else if (param instanceof DoubleParameter) {
			return getDoubleParams((DoubleParameter) param);
		} else if (param instanceof FloatParameter) {
			return getFloatParams((FloatParameter) param);
		} else if (param instanceof BooleanParameter) {
			return getBooleanParams((BooleanParameter) param);
		} else if (param instanceof ListParameter) {
			return getListParams((ListParameter) param);
		}

		// Types other than the listed ones, StringParameter for example, are rejected.
		throw new UnsupportedOperationException();
	}

	private List<? extends Parameter> getBooleanParams(BooleanParameter param) {
		List<BooleanParameter> res = new ArrayList<BooleanParameter>(2);
		res.add(getBooleanParameter(param, true));
		res.add(getBooleanParameter(param, false));
		return res;
	}

	private BooleanParameter getBooleanParameter(BooleanParameter param, boolean b) {
		BooleanParameter res = (BooleanParameter) param.clone();
		res.setValue(b);
		return res;
	}

	private List<? extends Parameter> getFloatParams(FloatParameter param) {
		final float minValue = param.getMinValue();
		final float maxValue = param.getMaxValue();
		final float interval = param.getInterval();

		// The capacity is only a hint. The steps are added as decimals, so they don't land just
		// past max; for example 0.1 steps from 0 to 0.3 yield 4 values.
		List<FloatParameter> res = new ArrayList<FloatParameter>((int) (1.0F + (maxValue - minValue) / interval));

		// e.g.
		// min = 3, max = 5, interval = 1 => [3, 4, 5]
		final BigDecimal max = new BigDecimal(Float.toString(maxValue)), step = new BigDecimal(Float.toString(interval));
		for (BigDecimal i = new BigDecimal(Float.toString(minValue)); i.compareTo(max) <= 0; i = i.add(step)) {
			FloatParameter newParam = (FloatParameter) param.clone();
			newParam.setValue(i.floatValue());
			res.add(newParam);
		}

		return res;
	}

	private List<? extends Parameter> getDoubleParams(DoubleParameter param) {
		final double minValue = param.getMinValue();
		final double maxValue = param.getMaxValue();
		final double interval = param.getInterval();

		List<DoubleParameter> res = new ArrayList<DoubleParameter>((int) (1.0 + (maxValue - minValue) / interval));

		// e.g.
		// min = 3, max = 5, interval = 1 => [3, 4, 5]
		final BigDecimal max = BigDecimal.valueOf(maxValue), step = BigDecimal.valueOf(interval);
		for (BigDecimal i = BigDecimal.valueOf(minValue); i.compareTo(max) <= 0; i = i.add(step)) {
			DoubleParameter newParam = (DoubleParameter) param.clone();
			newParam.setValue(i.doubleValue());
			res.add(newParam);
		}

		return res;
	}

	private List<? extends Parameter> getLongParams(LongParameter param) {
		final long minValue = param.getMinValue();
		final long maxValue = param.getMaxValue();
		final long interval = param.getInterval();

		// Values are min, min+interval, and so on up to max inclusive. An interval of 0 throws
		// ArithmeticException in the capacity division.
		List<LongParameter> res = new ArrayList<LongParameter>((int) (1 + (maxValue - minValue) / interval));

		// e.g.
		// min = 3, max = 5, interval = 1 => [3, 4, 5]
		for (long i = minValue; i <= maxValue; i += interval) {
			LongParameter param2 = (LongParameter) param.clone();
			param2.setValue(i);
			res.add(param2);
		}

		return res;
	}

	private List<? extends Parameter> getIntParams(IntParameter param) {
		final int minValue = param.getMinValue();
		final int maxValue = param.getMaxValue();
		final int interval = param.getInterval();

		List<IntParameter> res = new ArrayList<IntParameter>(1 + (maxValue - minValue) / interval);

		// e.g.
		// min = 3, max = 5, interval = 1 => [3, 4, 5]
		for (int i = minValue; i <= maxValue; i += interval) {
			IntParameter param2 = (IntParameter) param.clone();
			param2.setValue(i);
			res.add(param2);
		}

		return res;
	}

	private List<? extends Parameter> getByteParams(ByteParameter param) {
		final byte minValue = param.getMinValue();
		final byte maxValue = param.getMaxValue();
		final byte interval = param.getInterval();

		List<ByteParameter> res = new ArrayList<ByteParameter>(1 + (maxValue - minValue) / interval);

		// e.g.
		// min = 3, max = 5, interval = 1 => [3, 4, 5]
		// An int loop variable, so a max of 127 ends the loop instead of wrapping.
		for (int i = minValue; i <= maxValue; i += interval) {
			ByteParameter param2 = (ByteParameter) param.clone();
			param2.setValue((byte) i);
			res.add(param2);
		}

		return res;
	}

	private List<? extends Parameter> getListParams(ListParameter param) {
		final List<String> values = param.getValues();
		final int size = values.size();

		List<ListParameter> res = new ArrayList<ListParameter>(size);

		for (String value : values) {
			ListParameter param2 = (ListParameter) param.clone();
			param2.setValue(value);
			res.add(param2);
		}

		return res;
	}
}
