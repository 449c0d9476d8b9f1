/*
 * Abstract algorithm type that declares no members of its own.
 */
package commons.algorithms;

public abstract class DistributedAlgorithm<I, O> extends ConfigurableAlgorithm<I, O> {

}
