/*
 * Returns a uniform random number between min and max for each visited cell, ignoring row, column
 * and current value.
 */
package commons.matrix.functions;

import cern.colt.function.IntIntDoubleFunction;

import org.apache.commons.math.random.RandomData;
import org.apache.commons.math.random.RandomDataImpl;

public class RandomIntIntDoubleFunction implements IntIntDoubleFunction {

	/**
	 * Static, so all instances draw from one generator.
	 */
	private static final RandomData RANDOM = new RandomDataImpl();

	private double min, max;

	public RandomIntIntDoubleFunction(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public double apply(int row, int column, double argument) {
		return RANDOM.nextUniform(min, max);
	}

}
