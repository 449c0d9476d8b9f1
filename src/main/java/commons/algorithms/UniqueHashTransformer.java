/*
 * Gives each transformer instance its own id from a shared counter, and bases equals and hashCode
 * on that id alone. Two instances therefore stay distinct as Async map keys even when they
 * transform the same way.
 */
package commons.algorithms;

public abstract class UniqueHashTransformer<I1, I2> implements ITransformer<I1, I2> {

	private final static Object lock = new Object();
	private static int nextId = 0;
	private int id;
			
	public UniqueHashTransformer() {
		// The lock stops concurrent constructors from taking the same id.
		synchronized (lock) {
			id = nextId++;
		}
	}
	
	@Override
	public abstract I2 transform(I1 input);

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UniqueHashTransformer other = (UniqueHashTransformer) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
