/*
 * Opens a TCP socket to the given host and port, passes its data streams to the subclass's
 * execute, and returns what execute produced. Any failure to connect or inside execute is logged
 * and yields null. The socket is closed in every case.
 */
package commons;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class TcpAccessTemplate<U> {

	private static final Log logger = LogFactory.getLog(TcpAccessTemplate.class.getSimpleName());
	
	public U accessClient(String address, int port) {

		Socket clientSocket = null;
		U outVo = null;

		try {
			InetAddress serverIPAddress = InetAddress.getByName(address);
			clientSocket = new Socket(serverIPAddress, port);
			DataOutputStream outToServer = new DataOutputStream(clientSocket.getOutputStream());		
			DataInputStream inFromServer = new DataInputStream(clientSocket.getInputStream());
			try {
				// The inner catch takes execute's exceptions, so the outer catch sees only lookup
				// and connection errors; either way outVo stays null.
				outVo = execute(outToServer, inFromServer);
			} catch (Exception e) { 
				logger.error(e);
			}
		} catch (IOException e) {
			logger.error(e);
		} finally {
			cleanupStreams(clientSocket);
		}
		
		return outVo;
	}
	
	//
	// HELPER
	//
	private static void cleanupStreams(Socket clientSocket) {
		try {
			if (clientSocket != null) clientSocket.close();
		} catch (IOException e) {
			logger.error(e);
		}
	}	
	
	protected abstract U execute(DataOutputStream outToServer, DataInputStream inFromServer) throws Exception;
}
