/*
 * Accepts TCP connections for the reactor. createAndRegister opens a non-blocking server channel
 * on the port and registers it with the reactor's selector for accept events, attaching the
 * acceptor. accept() then takes each pending connection, wraps it in a ConnectionHandler with the
 * same protocol, adds it to the reactor and lets the protocol initialize it.
 */
package commons.reactor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConnectionAcceptor {

    private static final Log logger = LogFactory
            .getLog(ConnectionAcceptor.class);

    protected ServerSocketChannel ssChannel;
    protected Reactor reactor;
	protected Protocol protocol;

    /**
     * Private, so createAndRegister is the only way to build one and the one place that sets
     * ssChannel.
     */
    private ConnectionAcceptor(final Reactor reactor,
    		final Protocol protocol) {
        this.reactor = reactor;
        this.protocol = protocol;
    }

    public static void createAndRegister(final int port, 
    		final Reactor reactor, final Protocol protocol) throws IOException {
        ConnectionAcceptor acceptor = new ConnectionAcceptor(reactor, protocol);
        acceptor.ssChannel = ServerSocketChannel.open();
        try {
            acceptor.ssChannel.socket().bind(new InetSocketAddress(port));
            acceptor.ssChannel.configureBlocking(false);
            acceptor.ssChannel.register(reactor.getSelector(),
                    SelectionKey.OP_ACCEPT, acceptor);
        } catch (IOException e) {
            // A port in use, say: the channel opened here is closed.
            acceptor.ssChannel.close();
            throw e;
        }
        // Makes a blocked select return so the new registration is seen.
        reactor.getSelector().wakeup();
    }

    public void accept() {
        try {
            // Accept the new connection
            SocketChannel schannel = ssChannel.accept();
            // A non-blocking accept returns null when no connection is pending.
            if (schannel != null) {
                schannel.configureBlocking(false);

                ConnectionHandler handler = new ConnectionHandler(schannel,
                        reactor, protocol);

                // Adding the handler to the reactor
                reactor.addHandler(schannel.socket().getLocalPort(), handler);

                handler.initialize();
            }
        } catch (Exception e) {
            logger.error(e);
        }
    }
    
    public void initialize(final int port) throws IOException {
        ssChannel.configureBlocking(false);
        ssChannel.socket().bind(new InetSocketAddress(port));
        ssChannel.register(reactor.getSelector(), SelectionKey.OP_ACCEPT, this);
    }    
}
