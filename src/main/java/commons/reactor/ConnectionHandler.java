/*
 * Drives one non-blocking socket for the reactor. read() splits incoming bytes on the protocol
 * delimiter and hands each complete message, decoded as UTF-8, to the reactor's executor as a
 * ProcessMessageTask. addMessage appends encoded text and asks for write interest; write() drains
 * that buffer, then asks for read interest again or closes if stop was called. Interest changes
 * are queued with the reactor as SwitchModeTask requests rather than registered directly.
 */
package commons.reactor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConnectionHandler {

    private static final Log logger = LogFactory
            .getLog(ConnectionHandler.class);

    /**
     * Also ends read's loop: a read that fills all 1024 bytes triggers another read.
     */
    public static final int BUFFER_SIZE = 1024;

    protected SocketChannel sChannel;
    // Held as bytes, so a character split across reads or writes is decoded or sent whole.
    protected ByteArrayOutputStream incomingData, outgoingData;
    /**
     * getAnswer removes what it returns, so later positions shift down by one.
     */
    protected List<String> answers;
    protected Reactor reactor;
	protected Protocol protocol;

    protected boolean active;
    
    /**
     * Last mode given to switchMode, -1 until then; stop checks it for a pending write.
     */
    private int currentMode;

    public ConnectionHandler(SocketChannel schannel,
            Reactor reactor, Protocol protocol) {
        this.incomingData = new ByteArrayOutputStream();
        this.outgoingData = new ByteArrayOutputStream();
        this.sChannel = schannel;
        this.reactor = reactor;
        this.protocol = protocol;
        active = true;
        currentMode = -1;
        answers = new ArrayList<String>();
    }
    
    public static void createAndRegister(SocketAddress address,
            final Reactor reactor, final Protocol protocol) {
        ConnectionHandler handler = new ConnectionHandler(null, reactor,
                protocol);
        try {
            handler.sChannel = SocketChannel.open();
            handler.sChannel.configureBlocking(false);
            // false means the connection is still pending, so the handler waits registered for
            // OP_CONNECT and connect() completes it.
            if (!handler.sChannel.connect(address)) {
                handler.sChannel.register(handler.reactor.getSelector(),
                        SelectionKey.OP_CONNECT, handler);
                handler.reactor.getSelector().wakeup();
            } else {
                handler.initialize();
            }
        } catch (Exception e) {
            logger.error(e);
            handler.stop();
        }
        reactor.getSelector().wakeup();
    }
    
    public Protocol getProtocol() {
    	return protocol;
    }

    public void initialize() {
        try {
        	protocol.initialize(this);
        }
        catch (Exception e) {
            logger.error(e);
            stop();
        }
    }
    
    public void connect() {
        try {
            // finishConnect returning false, like an exception, falls through to stop().
            if (sChannel.finishConnect()) {
                initialize();
                return;
            }
        } catch (Exception e) {
            logger.error(e);
        }
        stop();
    }

    public boolean read() {
        try {
            int nBytes;
            ByteBuffer buf = ByteBuffer.allocate(BUFFER_SIZE);

            do {
                buf.clear();
                nBytes = sChannel.read(buf);
                // -1 is end of stream: the peer closed.
                if (nBytes == -1) {
                    stop();
                    return false;
                } else if (nBytes > 0) {
                    buf.flip();

                    // Parsing the string
                    int i = 0, j;
                    byte[] b = buf.array();
                    boolean isMessageCompleted;
                    do {
                        j = nBytes;
                        isMessageCompleted = false;
                        for (int k = i; k < nBytes; k++)
                            if (b[k] == protocol.getMsgDelim()) {
                                j = k;
                                isMessageCompleted = true;
                                break;
                            }
                        // Bytes before the delimiter join any partial message held from earlier
                        // reads.
                        incomingData.write(b, i, j - i);

                        // Check if one message is complete
                        if (isMessageCompleted) {
                            // With a newline delimiter, the bytes ab, newline, cd send ab,
                            // appended to any held bytes, and hold cd until a later delimiter.
                            reactor.getExecutor().execute(
                                    new ProcessMessageTask(incomingData
                                            .toString("UTF-8"), this, reactor,
                                            protocol));
                            incomingData.reset(); // Clear incoming data
                        }

                        // Skips the delimiter; two delimiters in a row yield an empty message.
                        i = j + 1;
                    } while (i < nBytes);
                }
            } while (nBytes >= BUFFER_SIZE);
            return true;
        } catch (Exception e) {
            logger.error(e);
            stop();
            return false;
        }
    }

    /**
     * Synchronized with addMessage so an append cannot land between reading the buffer and
     * resetting it.
     */
    public synchronized boolean write() {
        try {
            if (outgoingData.size() > 0) {
                ByteBuffer buffer = ByteBuffer
                        .wrap(outgoingData.toByteArray());
                int nBytes = sChannel.write(buffer);
                if (nBytes > 0) {
                    // The bytes not written yet stay for the next write.
                    outgoingData.reset();
                    // With 3000 bytes queued and 1200 written, bytes 1200 to 2999 remain; a
                    // zero-byte write leaves the buffer and write mode as they are.
                    outgoingData.write(buffer.array(), nBytes, buffer.limit() - nBytes);
                }
            }

            // Once all the data was written, switch to read mode again
            if (outgoingData.size() == 0) {
                // Closing waits for the buffer to empty, so output queued before stop is still
                // sent.
                if (!active)
                    close();
                else
                    switchMode(SelectionKey.OP_READ);
            }
            return true;
        } catch (Exception e) {
            logger.error(e);
            stop();
            return false;
        }
    }

    public void stop() {
        active = false;
        // While write interest is pending, write() closes once the buffer drains.
        if ((currentMode & SelectionKey.OP_WRITE) == 0)
            close();
    }

    private void close() {
        try {
            sChannel.close();
        } catch (IOException e) {
            logger.error(e);
        }
        // Called even when close throws, since the IOException is caught.
        protocol.terminate(this);
    }

    public void addAnswer(final String ans) {
        answers.add(ans);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public String getAnswer(final int pos) {
        String ans = answers.get(pos);
        answers.remove(pos);
        return ans;
    }
    
    public synchronized boolean addMessage(String msg) {
        try {
            outgoingData.writeBytes(msg.getBytes(StandardCharsets.UTF_8));
            switchMode(SelectionKey.OP_WRITE);
            return true;
        } catch (Exception e) {
            logger.error(e);
            return false;
        }
    }

    public void switchMode(final int mode) {
    	// Recorded at once, before the reactor runs the registration.
    	this.currentMode = mode;
        reactor.addRequest(new SwitchModeTask(this, mode, reactor));
    }
    
    public SocketAddress getSocketAddress() {
        return sChannel.socket().getRemoteSocketAddress();
    }

    protected class SwitchModeTask implements Runnable {

        protected final ConnectionHandler handler;

        protected final int mode;

        protected final Reactor reactor;

        public SwitchModeTask(ConnectionHandler handler, int mode,
                Reactor reactor) {
            this.handler = handler;
            this.mode = mode;
            this.reactor = reactor;
        }

        public void run() {
            try {
                // Registering an already registered channel replaces its interest set and
                // attachment.
                handler.sChannel.register(reactor.getSelector(), mode, handler);
            } catch (Exception e) {
                logger.error(e);
                // stop() of the enclosing handler, the same one this task was built with.
                stop();
            }
        }
    }
   
}
