/*
 * Runs algorithms one after another, each taking the previous step's output. The input first
 * passes through the optional first transformer. Each pair's algorithm then computes, and its
 * optional transformer reshapes the result before the next pair runs. The last value is cast to O
 * unchecked.
 */
package commons.algorithms;

import commons.Pair;

public class Sync<I, O> extends ConfigurableAlgorithm<I, O> {

	private ITransformer<I, ?> firstTransformer;
	private Pair<IAlgorithm, ITransformer>[] pairs;
	
	public Sync(ITransformer<I,?> firstTransformer, Pair<IAlgorithm, ITransformer>[] pairs) {
		this.firstTransformer = firstTransformer;
		this.pairs = pairs;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override	
	public O compute(I input) {
		
		Object prev = input;
		
		if (firstTransformer != null) {
			prev = firstTransformer.transform(input);
		}
		
		for (int i = 0; i < pairs.length; ++i) {
			Pair<IAlgorithm, ITransformer> p = pairs[i];
			IAlgorithm algorithm = p.getKey();
			// A null algorithm fails with its index, while a null transformer is simply skipped.
			if (algorithm == null) {
				throw new IllegalArgumentException("Algorithm # " + i + " is null. Fix it.");
			}
			prev = algorithm.compute(prev);
			if (p.getValue() != null) {
				prev = p.getValue().transform(prev);
			}
		}
		return (O) prev;
	}
}
