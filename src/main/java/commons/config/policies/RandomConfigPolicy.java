package commons.config.policies;

import cern.jet.random.Uniform;

import commons.vo.BooleanParameter;
import commons.vo.ByteParameter;
import commons.vo.DoubleParameter;
import commons.vo.FloatParameter;
import commons.vo.IntParameter;
import commons.vo.ListParameter;
import commons.vo.LongParameter;
import commons.vo.Parameter;
import commons.vo.StringParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * A configuration policy that generates random values for each parameter up to
 * the <code>metaConfiguration</code> defined.
 */
public class RandomConfigPolicy extends NoParamsAbstractPolicy {

	/**
	 * Every type except StringParameter gets an independent random draw per configuration. String
	 * values are copied unchanged.
	 */
	@Override
	protected List<? extends Parameter> getParams(Parameter param, int numConfigs) {
		if (param instanceof ByteParameter) {
			return getByteParams((ByteParameter) param, numConfigs);
		} else if (param instanceof IntParameter) {
			return getIntParams((IntParameter) param, numConfigs);
		} else if (param instanceof LongParameter) {
			return getLongParams((LongParameter) param, numConfigs);
		} else if (param instanceof DoubleParameter) {
			return getDoubleParams((DoubleParameter) param, numConfigs);
		} else if (param instanceof FloatParameter) {
			return getFloatParams((FloatParameter) param, numConfigs);
		} else if (param instanceof BooleanParameter) {
			return getBooleanParams((BooleanParameter) param, numConfigs);
		} else if (param instanceof StringParameter) {
			return getStringParams((StringParameter) param, numConfigs);
		} else if (param instanceof ListParameter) {
			return getListParams((ListParameter) param, numConfigs);
		}

		throw new UnsupportedOperationException();
	}

	private List<? extends Parameter> getListParams(ListParameter param, int numConfigs) {
		List<ListParameter> res = new ArrayList<ListParameter>(numConfigs);

		for (int i = 0; i < numConfigs; i++) {
			res.add((ListParameter) param.clone());
		}

		final List<String> values = param.getValues();
		final int size = values.size();

		// on every param assign a random list value
		for (ListParameter res2 : res) {
			// get a random index 0..(size-1)
			res2.setValue(values.get(Uniform.staticNextIntFromTo(0, size - 1)));
		}

		return res;
	}

	private List<? extends Parameter> getStringParams(StringParameter param, int numConfigs) {
		List<StringParameter> res = new ArrayList<StringParameter>(numConfigs);

		for (int i = 0; i < numConfigs; i++) {
			res.add((StringParameter) param.clone());
		}

		// on every param assign a value
		for (StringParameter res2 : res) {
			res2.setValue(param.getValue());
		}

		return res;
	}

	private List<? extends Parameter> getBooleanParams(BooleanParameter param, int numConfigs) {
		List<BooleanParameter> res = new ArrayList<BooleanParameter>(numConfigs);

		for (int i = 0; i < numConfigs; i++) {
			res.add((BooleanParameter) param.clone());
		}

		// on every param assign a random boolean value
		for (BooleanParameter res2 : res) {
			res2.setValue(Uniform.staticNextBoolean());
		}

		return res;
	}

	private List<? extends Parameter> getFloatParams(FloatParameter param, int numConfigs) {
		List<FloatParameter> res = new ArrayList<FloatParameter>(numConfigs);

		for (int i = 0; i < numConfigs; i++) {
			res.add((FloatParameter) param.clone());
		}

		final float minValue = param.getMinValue();
		final float maxValue = param.getMaxValue();

		final float interval = param.getInterval();

		// on every param assign a value in the valid range
		for (FloatParameter res2 : res) {
			// The draw is snapped to the nearest point of the grid min + k*interval that is not past
			// max. For example, with min=0, max=10, interval=3 a draw of 5 gives modMin 2 and
			// modMax 1 and is snapped up to 6; a draw of 10 is snapped down to 9.
			float newVal = Uniform.staticNextFloatFromTo(minValue, maxValue);

			// if it is in between valid intervals just add or subtract
			// accordingly
			float modMin = (newVal - minValue) % interval;
			float modMax = interval - modMin;

			if (modMax < modMin && newVal + modMax <= maxValue) { // add
				newVal += modMax;
			} else { // subtract
				newVal -= modMin;
			}

			res2.setValue(newVal);
		}

		return res;
	}

	private List<? extends Parameter> getDoubleParams(DoubleParameter param, int numConfigs) {
		List<DoubleParameter> res = new ArrayList<DoubleParameter>(numConfigs);

		for (int i = 0; i < numConfigs; i++) {
			res.add((DoubleParameter) param.clone());
		}

		final double minValue = param.getMinValue();
		final double maxValue = param.getMaxValue();

		final double interval = param.getInterval();

		// on every param assign a value in the valid range
		for (DoubleParameter res2 : res) {
			double newVal = Uniform.staticNextDoubleFromTo(minValue, maxValue);

			// if it is in between valid intervals just add or subtract
			// accordingly
			double modMin = (newVal - minValue) % interval;
			double modMax = interval - modMin;

			if (modMax < modMin && newVal + modMax <= maxValue) { // add
				newVal += modMax;
			} else { // subtract
				newVal -= modMin;
			}

			res2.setValue(newVal);
		}

		return res;
	}

	private List<? extends Parameter> getLongParams(LongParameter param, int numConfigs) {
		List<LongParameter> res = new ArrayList<LongParameter>(numConfigs);

		for (int i = 0; i < numConfigs; i++) {
			res.add((LongParameter) param.clone());
		}

		final long minValue = param.getMinValue();
		final long maxValue = param.getMaxValue();

		final long interval = param.getInterval();

		// on every param assign a value in the valid range
		for (LongParameter res2 : res) {
			long newVal = Uniform.staticNextLongFromTo(minValue, maxValue);

			// if it is in between valid intervals just add or subtract
			// accordingly
			long modMin = (newVal - minValue) % interval;
			long modMax = interval - modMin;

			if (modMax < modMin && newVal + modMax <= maxValue) { // add
				newVal += modMax;
			} else { // subtract
				newVal -= modMin;
			}

			res2.setValue(newVal);
		}

		return res;
	}

	private List<? extends Parameter> getIntParams(IntParameter param, int numConfigs) {
		List<IntParameter> res = new ArrayList<IntParameter>(numConfigs);

		for (int i = 0; i < numConfigs; i++) {
			res.add((IntParameter) param.clone());
		}

		final int minValue = param.getMinValue();
		final int maxValue = param.getMaxValue();

		final int interval = param.getInterval();

		// on every param assign a value in the valid range
		for (IntParameter res2 : res) {
			int newVal = Uniform.staticNextIntFromTo(minValue, maxValue);

			// if it is in between valid intervals just add or subtract
			// accordingly
			int modMin = (newVal - minValue) % interval;
			int modMax = interval - modMin;

			if (modMax < modMin && newVal + modMax <= maxValue) { // add
				newVal += modMax;
			} else { // subtract
				newVal -= modMin;
			}

			res2.setValue(newVal);
		}

		return res;
	}

	private List<? extends Parameter> getByteParams(ByteParameter param, int numConfigs) {
		List<ByteParameter> res = new ArrayList<ByteParameter>(numConfigs);

		for (int i = 0; i < numConfigs; i++) {
			res.add((ByteParameter) param.clone());
		}

		final byte minValue = param.getMinValue();
		final byte maxValue = param.getMaxValue();

		final byte interval = param.getInterval();

		// on every param assign a value in the valid range
		for (ByteParameter res2 : res) {
			// The Uniform range is inclusive for integers, so both min and max can be drawn.
			byte newVal = (byte) Uniform.staticNextIntFromTo(minValue, maxValue);

			// if it is in between valid intervals just add or subtract
			// accordingly
			byte modMin = (byte) ((newVal - minValue) % interval);
			byte modMax = (byte) (interval - modMin);

			if (modMax < modMin && newVal + modMax <= maxValue) { // add
				newVal += modMax;
			} else { // subtract
				newVal -= modMin;
			}

			res2.setValue(newVal);
		}

		return res;
	}
}
