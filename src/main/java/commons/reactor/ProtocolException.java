package commons.reactor;

/**
 * Thrown by a Protocol that can't process a message.
 */
public class ProtocolException extends Exception {

	/**
	 * Checked exception, so every caller of a Protocol must either handle or declare it.
	 */
	public ProtocolException(String msg) {
		super(msg);
	}
}
