/*
 * Checks a TCP client template in which a subclass writes a request and reads one reply over data
 * streams. One test starts a loopback server on a background thread; the server accepts one
 * connection and echoes the request with "-pong" appended. The other test connects to a port that
 * was just released and expects null instead of an exception.
 */
package commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class TcpAccessTemplateTest {

    /**
     * Both tests share this client. It sends "ping" as a modified-UTF string and returns the
     * single UTF reply it reads.
     */
    private final TcpAccessTemplate<String> client = new TcpAccessTemplate<String>() {
        @Override
        protected String execute(DataOutputStream outToServer, DataInputStream inFromServer) throws Exception {
            outToServer.writeUTF("ping");
            return inFromServer.readUTF();
        }
    };

    @Test
    public void exchangesRequestAndReply() throws Exception {
        // Port 0 lets the system pick a free port. A backlog of 1 and the loopback address are
        // enough for the one local client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            final Thread serverThread = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    final String request = new DataInputStream(socket.getInputStream()).readUTF();
                    new DataOutputStream(socket.getOutputStream()).writeUTF(request + "-pong");
                } catch (Exception e) {
                    // The lambda is a Runnable and cannot throw checked exceptions, so they are
                    // wrapped. This ends only the server thread, and the test sees the failure
                    // through the reply assertion.
                    throw new IllegalStateException(e);
                }
            });
            serverThread.start();

            assertEquals("ping-pong", client.accessClient("127.0.0.1", server.getLocalPort()));
            // Waits at most five seconds, so a stuck server thread cannot hang the build.
            serverThread.join(5000);
        }
    }

    @Test
    public void refusedPortGivesNull() throws Exception {
        final int port;
        // The socket is opened and closed at once, so its port is one that nothing should be
        // listening on right after, and the connect is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        assertNull(client.accessClient("127.0.0.1", port));
    }
}
