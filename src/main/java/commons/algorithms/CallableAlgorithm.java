/*
 * Adapts an IAlgorithm and a fixed input into a Callable, so an executor can run compute on that
 * input and return the result.
 */
package commons.algorithms;

import java.util.concurrent.Callable;

public class CallableAlgorithm<I, O> implements Callable {
	protected IAlgorithm<I, O> alg;
	protected I input;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected CallableAlgorithm(IAlgorithm alg, I input) {
		this.alg = alg;
		this.input = input;
	}
	@Override
	public O call() throws Exception {
		return alg.compute(input);
	}
}
