/*
 * Converts a value of one type to another; used between algorithm steps.
 */
package commons.algorithms;

public interface ITransformer<I1, I2> {
	public I2 transform(I1 input);
}
