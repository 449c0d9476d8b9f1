/*
 * Replaces each value, ignoring it, with a uniform random number between min and max.
 */
package commons.matrix.functions;

import cern.colt.function.DoubleFunction;

import org.apache.commons.math.random.RandomData;
import org.apache.commons.math.random.RandomDataImpl;

public class RandomDoubleFunction implements DoubleFunction {

	/**
	 * One generator shared by every instance.
	 */
	private static final RandomData RANDOM = new RandomDataImpl();

	private double min, max;

	public RandomDoubleFunction(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public double apply(double argument) {
		return RANDOM.nextUniform(min, max);
	}

}
