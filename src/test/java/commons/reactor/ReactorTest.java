/*
 * Runs a server Reactor and a client Reactor over real loopback TCP, with EchoProtocol recording
 * and echoing newline-delimited messages. First, a plain socket checks that incoming lines are
 * processed and echoed, that getAnswer returns a recorded answer, and that the server's
 * sendMessage reaches the peer. Then a ConnectionHandler registered on the client reactor
 * exchanges one message with the server. Both reactors are stopped in finally even if an assert
 * fails.
 */
package commons.reactor;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SelectionKey;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ReactorTest {

    /** Reads after connecting, records each message as an answer and echoes it once. */
    static class EchoProtocol implements Protocol {
        /**
         * Blocking queues let the test thread wait, with a timeout, for values that reactor
         * threads add.
         */
        final BlockingQueue<String> processed = new LinkedBlockingQueue<String>();
        final BlockingQueue<ConnectionHandler> handlers = new LinkedBlockingQueue<ConnectionHandler>();

        public void initialize(ConnectionHandler handler) {
            // The handler is switched to read interest on connect, so data from the peer is
            // delivered to process.
            handler.switchMode(SelectionKey.OP_READ);
            handlers.add(handler);
        }

        public void terminate(ConnectionHandler handler) {
        }

        public char getMsgDelim() {
            return '\n';
        }

        public void sendMessage(String msg, ConnectionHandler handler) {
            // Appending the delimiter lets the peer split messages; the plain socket reads them
            // with readLine.
            handler.addMessage(msg + getMsgDelim());
        }

        public void process(String msg, ConnectionHandler handler) throws ProtocolException {
            handler.addAnswer(msg);
            processed.add(msg);
            // Only messages without the "echo:" prefix are answered. When EchoProtocol sits on
            // both ends, "hello" comes back as "echo:hello", which is recorded but not echoed
            // again, so the exchange stops.
            if (!msg.startsWith("echo:")) {
                sendMessage("echo:" + msg, handler);
            }
        }
    }

    private static Socket connect(int port) throws Exception {
        // Retries up to 51 attempts, 100 ms apart, because the server may not be listening yet
        // when accept returns. The last ConnectException is rethrown after about 5 seconds.
        for (int i = 0; ; i++) {
            try {
                return new Socket("127.0.0.1", port);
            } catch (ConnectException e) {
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void processesAndAnswersOverARealSocket() throws Exception {
        final int port;
        // Binding to port 0 yields a free port, and closing the probe releases it for the reactor
        // to bind.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        final EchoProtocol serverProtocol = new EchoProtocol();
        final Reactor server = new Reactor(1);
        final Reactor client = new Reactor(1);
        server.start();
        client.start();
        server.accept(port, serverProtocol);
        try (Socket socket = connect(port)) {
            socket.setSoTimeout(5000);
            final OutputStream out = socket.getOutputStream();
            final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            out.write("a\nb\n".getBytes(StandardCharsets.UTF_8));
            out.flush();

            // The echoes are compared as sets because "a" and "b" may be answered in either order.
            assertEquals(new HashSet<String>(Arrays.asList("echo:a", "echo:b")),
                    new HashSet<String>(Arrays.asList(in.readLine(), in.readLine())));
            // "a" is the answer expected at index 0 for this port.
            assertEquals("a", server.getAnswer(0, port));

            server.sendMessage("push", port);
            assertEquals("push", in.readLine());

            final EchoProtocol clientProtocol = new EchoProtocol();
            ConnectionHandler.createAndRegister(new InetSocketAddress("127.0.0.1", port), client, clientProtocol);
            // Waits up to 5 seconds for the handler that initialize queued once the client
            // connects; poll returns null if none arrives in time.
            clientProtocol.sendMessage("hello", clientProtocol.handlers.poll(5, TimeUnit.SECONDS));
            assertEquals("echo:hello", clientProtocol.processed.poll(5, TimeUnit.SECONDS));
        } finally {
            server.stopReactor();
            client.stopReactor();
        }
    }
}
