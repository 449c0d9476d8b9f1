/*
 * Common base for algorithm types; it adds nothing to IAlgorithm.
 */
package commons.algorithms;

public abstract class ConfigurableAlgorithm<I, O> implements IAlgorithm<I, O> {
}
