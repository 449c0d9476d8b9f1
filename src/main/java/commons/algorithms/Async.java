/*
 * Feeds one input to several algorithms at once. Each map entry's transformer, when present,
 * reshapes the input for its algorithm. Each algorithm is wrapped as a Callable and submitted to a
 * fixed pool sized to the number of algorithms. Once the pool is shut down and awaited, the
 * collected results go to the combiner. The executor and future list are fields rebuilt by every
 * compute call, so calls on one instance must not overlap.
 */
package commons.algorithms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs every algorithm in pairs on its own thread and passes the list of results to combiner.
 */
public class Async<I, O> extends ConfigurableAlgorithm<I, O> {

	private static final Log logger = LogFactory.getLog(Async.class.getSimpleName());
	private ExecutorService executor;
	private List<Future<Object>> futureList;
	private Map<UniqueHashTransformer, IAlgorithm> pairs;
	private Combiner<Object, O> combiner;
	private TimeUnit timeUnit;
	private int timeout;
	
	public Async(Combiner<Object, O> combiner, TimeUnit timeUnit, int timeout, Map<UniqueHashTransformer, IAlgorithm> pairs) {
		this.combiner = combiner;
		this.timeUnit = timeUnit;
		this.pairs = pairs;
		this.timeout = timeout;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public O compute(I input) {
		
		// Keyed by algorithm, so if one algorithm object appears under two transformers, the later
		// entry's input replaces the earlier one and that algorithm runs once.
		Map<IAlgorithm, Object> inputs = new HashMap<IAlgorithm, Object>();
		futureList = new ArrayList<Future<Object>>();
		
		for (Map.Entry<UniqueHashTransformer, IAlgorithm> entry : pairs.entrySet()) {
			// A null transformer key means the algorithm gets the input unchanged.
			if (entry.getKey() != null) {
				inputs.put(entry.getValue(), entry.getKey().transform(input));
			} else {
				inputs.put(entry.getValue(), input);
			}
		}
		// Interruption or an algorithm's failure is logged and compute returns null. The timeout's
		// IllegalStateException is not caught here and propagates to the caller.
		try {
			return compute(inputs);
		} catch (InterruptedException e) {
			logger.error(e);
		} catch (ExecutionException e) {
			logger.error(e);
		}
		return null;
	}
	
	//
	// HELPER
	//	
	private O compute(Map<IAlgorithm, Object> inputs) throws InterruptedException, ExecutionException {
		// One thread per algorithm. An empty pairs map gives size 0, which newFixedThreadPool
		// rejects.
		executor = Executors.newFixedThreadPool(inputs.size());
		for (IAlgorithm algorithm : inputs.keySet()) {
			add(algorithm, inputs.get(algorithm));
		}
		return combiner.combine(getResults());
	}
	
	private void add(IAlgorithm algorithm, Object input) {	
		// An algorithm that is already a CallableAlgorithm is submitted as is and runs with the
		// input it was built with, so the input prepared for it here is ignored.
		CallableAlgorithm clAlg = algorithm instanceof CallableAlgorithm 
				? (CallableAlgorithm) algorithm : new CallableAlgorithm(algorithm, input);
		Future<Object> future = executor.submit(clAlg);
		futureList.add(future);
	}
	
	private Object getResults() throws InterruptedException, ExecutionException {
		List<Object> results = new ArrayList<Object>();
		executor.shutdown();
		// awaitTermination waits at most timeout units of timeUnit; if any task is still running
		// after that, the call throws instead of returning partial results.
		if(!executor.awaitTermination(timeout, timeUnit)){throw new IllegalStateException("Some of the algorithms exceeded their execution time");}
		for (Future<Object> future : futureList) {
			// future.get rethrows a task's own exception wrapped in ExecutionException.
			results.add(future.get());
		}
		// Results follow submission order, which follows the HashMap's iteration order, not the
		// order of pairs.
		return results;
	}
}
