/*
 * Runs one received message through the protocol on an executor thread, so processing can overlap
 * later reads on the same connection. Any exception, including ProtocolException, is only logged;
 * nothing here stops the connection.
 */
package commons.reactor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProcessMessageTask implements Runnable {

    private static final Log logger = LogFactory
            .getLog(ProcessMessageTask.class);

    protected String message;

    protected ConnectionHandler handler;

    protected Reactor reactor;

    protected Protocol protocol;

    public ProcessMessageTask(String message, ConnectionHandler handler,
            Reactor reactor, final Protocol protocol) {
        this.message = message;
        this.handler = handler;
        this.reactor = reactor;
        this.protocol = protocol;
    }

    public void run() {
        try {
            this.protocol.process(message, handler);
        } catch (Exception e) {
            logger.error(e);
        }
    }

}
