/*
 * Callbacks of ConnectionHandler: initialize on connect, process per delimited message, terminate
 * after close, getMsgDelim to split input.
 */
package commons.reactor;

public interface Protocol {

	public void initialize(ConnectionHandler handler);
	
	public void terminate(ConnectionHandler handler);
	
	public char getMsgDelim();
	
	public void sendMessage(final String msg, ConnectionHandler handler);
	
	public void process(final String msg, ConnectionHandler handler) throws ProtocolException;
	
}
