/*
 * Contract for algorithms: compute maps one input to one output.
 */
package commons.algorithms;

public interface IAlgorithm<I, O> {

	/**
	 * Entry point
	 */
	public O compute(I input);
}
