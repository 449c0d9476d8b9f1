/*
 * Makes compute final, so subclasses supply only runWrappedAlgorithm.
 */
package commons.algorithms;

public abstract class AlgorithmWrapper<I, O> extends ConfigurableAlgorithm<I, O> {

	@Override
	public final O compute(I input) {
		return runWrappedAlgorithm(input);
	}
	
	abstract O runWrappedAlgorithm(I input);
}
