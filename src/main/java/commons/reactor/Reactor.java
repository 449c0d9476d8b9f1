/*
 * Runs one thread that owns an NIO selector and sends each ready key to the object attached to it:
 * an acceptor for new connections, or a handler for connect, read and write. Other threads do not
 * touch the selector. They queue Runnable requests through addRequest, which wakes the selector,
 * and run then executes the queued requests on the reactor thread before it handles the selected
 * keys. Handlers are stored by port, and sendMessage and getAnswer look them up there. The pool
 * and the selector are created inside run, so start must be called first; accept waits briefly for
 * that.
 */
package commons.reactor;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Reactor extends Thread {

	private static final Log logger = LogFactory.getLog(Reactor.class);
	
	protected int poolSize;
	protected volatile boolean shouldRun = true;
	protected List<Runnable> requests;
	/**
	 * Static, so every Reactor instance shares this one lock; it guards the requests list in run,
	 * accept and addRequest.
	 */
	protected static final Object requestsLock = new Object();
	
	protected ExecutorService executor;
	protected Selector selector;
	/**
	 * Set by the reactor thread once the selector is open and read by other threads to decide
	 * whether wakeup may be called.
	 */
	protected volatile boolean selectorReady = false;
	
	/**
	 * Keyed by port and reached only through the synchronized addHandler and getHandler; adding a
	 * second handler for a port replaces the first.
	 */
	protected Map<Integer, ConnectionHandler> handlers;
	
	public Reactor(int poolSize) {
		this.poolSize = poolSize;
		requests = new ArrayList<Runnable>(poolSize);
		handlers = new HashMap<Integer, ConnectionHandler>(poolSize);
	}
	
	synchronized void addHandler(int port, ConnectionHandler handler) {
		handlers.put(port, handler);
	}
	
	synchronized ConnectionHandler getHandler(int port) {
		return handlers.get(port);
	}
	
	public void run() {
		try {
			executor = Executors.newFixedThreadPool(poolSize);
			selector = Selector.open();
			selectorReady = true;
			// Requests added before the selector was open are run by the first pass.
			selector.wakeup();
			
			while (shouldRun) {
				// Blocks until a key is ready or wakeup is called; wakeup from addRequest or
				// stopReactor ends the wait, so queued requests run and shouldRun is checked
				// again.
				selector.select();
				synchronized (requestsLock) {
					if (!requests.isEmpty()) {
						Iterator<Runnable> iterator = requests.iterator();
						while (iterator.hasNext()) {
							Runnable request = iterator.next();
							// Each request is removed before it runs, so it runs once.
							iterator.remove();
							request.run();
						}
					}
				}
				Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
				while (iterator.hasNext()) {
					SelectionKey key = iterator.next();
					// The selector never clears its selected set itself; a key left in it would be
					// reported again on the next pass.
					iterator.remove();
					try {
						// isValid is tested before each readiness check because an earlier branch
						// in the same pass may already have cancelled the key.
						if (key.isValid() && key.isAcceptable()) {
							((ConnectionAcceptor)key.attachment()).accept();
						}
						if (key.isValid() && key.isConnectable()) {
							((ConnectionHandler)key.attachment()).connect();
						}
						if (key.isValid() && key.isReadable()) {
							// A false return from read, and likewise from write, ends the key's
							// registration with the selector.
							if (!((ConnectionHandler)key.attachment()).read()) {
					            key.cancel();
							}
						}
						if (key.isValid() && key.isWritable()) {
							if (!((ConnectionHandler)key.attachment()).write()) {
					            key.cancel();
							}
						}
					} catch (Exception e) {
						// A failure while handling one key cancels only that key; the loop goes on
						// with the remaining keys.
						logger.error(e);
				        try {
				            key.cancel();
				        } catch (Exception e1) {
				        	logger.error("Failed canceling selection keys.", e1);
				        }
					}
				}
			}
		} catch (IOException e) {
			logger.error(e);
		} finally {
			// Called here as well, so the pool is shut down however the loop ended, including
			// after an IOException from open or select.
			stopReactor();
			// The loop has ended: the channels and the selector are closed.
			try {
				for (SelectionKey key : selector.keys()) {
					key.channel().close();
				}
				selector.close();
			} catch (IOException e) {
				logger.error(e);
			}
		}
	}
	
	public void stopReactor() {
		// shouldRun is cleared before wakeup so the blocked select returns and the loop sees the
		// flag; the pool then gets up to 2000 ms to finish its running tasks.
		shouldRun = false;
		selector.wakeup();
		executor.shutdown();
		try {
			executor.awaitTermination(2000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			logger.error(e);
		}
	}
	
	private static final int MAX_TRIES = 5;
	
	public void accept(int port, Protocol protocol) {
		// Checks up to MAX_TRIES times and sleeps 100 ms whenever the selector is not ready, so it
		// waits at most about 500 ms. The request is queued either way; if the selector opens
		// later, the wakeup in run lets the first pass execute it.
		for (int i = 0; i < MAX_TRIES; i++) {
			if (!selectorReady) {
				try {
					sleep(100);
				} catch (InterruptedException e) {
					logger.error(e);
				}
			}
		}
		
		synchronized (requestsLock) {
			addRequest(new NewConnectionAcceptorRequest(port, protocol, this));
		}
	}
	
	ExecutorService getExecutor() {
		return executor;
	}
	
	Selector getSelector() {
		return selector;
	}
	
	/**
	 * Queued work that creates and registers an acceptor for one port, so the registration runs on
	 * the reactor thread that does the selecting.
	 */
	protected static class NewConnectionAcceptorRequest implements Runnable {
		
		protected final int port;
		protected final Protocol protocol;
		protected final Reactor reactor;
		
		public NewConnectionAcceptorRequest(int port, Protocol protocol, Reactor reactor) {
			this.port = port;
			this.protocol = protocol;
			this.reactor = reactor;
		}
		
		public void run() {
			try {
				// Errors are only logged, so one port that fails to open does not stop the reactor
				// loop.
				ConnectionAcceptor.createAndRegister(port, reactor, protocol);
			} catch (Exception e) {
				logger.error(e);
			}
		}
	}
	
	protected void addRequest(Runnable request) {
		synchronized (requestsLock) {
			requests.add(request);
			// No wakeup is needed before the selector is ready, because run calls wakeup itself
			// right after opening it and then drains the list.
			if (selectorReady) selector.wakeup();
		}
	}
	
	public void sendMessage(String message, int port) {
		ConnectionHandler handler = getHandler(port);
		if (handler == null) {
			logger.warn("Can't find handler related to port " + port + ". Probably connection was not yet established.");
			return;
		}
		// The handler's protocol does the sending; with no handler for the port, the message is
		// dropped after the warning.
		handler.getProtocol().sendMessage(message, handler);
	}
	
	public String getAnswer(int answerIndex, int port) {
		ConnectionHandler handler = getHandler(port);
		if (handler == null) {
			logger.warn("Can't find handler related to port " + port + ". Probably connection was not yet established.");
			return null;
		}
		// Returns null when no handler is registered for the port; otherwise the handler resolves
		// the index.
		return handler.getAnswer(answerIndex);
	}
}
