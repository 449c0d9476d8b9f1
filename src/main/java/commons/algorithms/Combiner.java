/*
 * Merges one result value, such as Async's list of results, into the output.
 */
package commons.algorithms;

public interface Combiner<I, O> {
	public O combine(I result);
}
