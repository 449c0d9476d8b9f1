/*
 * Tests two ways of running small integer algorithms. Sync parses its input, then runs a chain of
 * algorithm/transformer pairs in order, feeding each transformed output into the next step. Async
 * runs algorithms keyed by optional input transformers, merges their results with a combiner, and
 * must finish within a time limit. The helpers provide adder algorithms, a doubling transformer
 * and a summing combiner.
 */
package commons.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import commons.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class AlgorithmsTest {

    // Captures n, so the steps of a chain differ only in the amount they add.
    private static IAlgorithm<Integer, Integer> plus(final int n) {
        return new IAlgorithm<Integer, Integer>() {
            public Integer compute(Integer input) {
                return input + n;
            }
        };
    }

    private static final ITransformer<Integer, Integer> TIMES_TWO = new ITransformer<Integer, Integer>() {
        public Integer transform(Integer input) {
            return input * 2;
        }
    };

    // Treats the combined result as a list of integers and totals it. The Async tests need the
    // results to arrive in that form, otherwise the cast fails.
    private static final Combiner<Object, Integer> SUM = new Combiner<Object, Integer>() {
        public Integer combine(Object result) {
            int sum = 0;
            for (Object value : (List<Object>) result) {
                sum += (Integer) value;
            }
            return sum;
        }
    };

    @Test
    public void syncFeedsEachTransformedOutputToTheNextStep() {
        final ITransformer<String, Integer> parse = new ITransformer<String, Integer>() {
            public Integer transform(String input) {
                return Integer.valueOf(input);
            }
        };
        // Each pair is one step: its algorithm and a transformer for that step's output. The
        // second pair's null transformer passes 9 on unchanged, as the trace below shows.
        final Pair<IAlgorithm, ITransformer>[] pairs = new Pair[] {
                new Pair<IAlgorithm, ITransformer>(plus(1), TIMES_TWO),
                new Pair<IAlgorithm, ITransformer>(plus(1), null) };

        // "3" -> 3 -> 4 -> 8 -> 9
        assertEquals(Integer.valueOf(9), new Sync<String, Integer>(parse, pairs).compute("3"));

        // With no algorithm in the second step, compute must throw IllegalArgumentException, and
        // its message must name the step index as "# 1".
        pairs[1] = new Pair<IAlgorithm, ITransformer>(null, null);
        try {
            new Sync<String, Integer>(parse, pairs).compute("3");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("# 1"));
        }
    }

    @Test
    public void asyncCombinesAllResults() {
        final Map<UniqueHashTransformer, IAlgorithm> pairs = new HashMap<UniqueHashTransformer, IAlgorithm>();
        // A null key means this algorithm receives the raw input. The other algorithm receives the
        // input after the keyed transformer doubles it.
        pairs.put(null, plus(1));
        pairs.put(new UniqueHashTransformer<Integer, Integer>() {
            public Integer transform(Integer input) {
                return TIMES_TWO.transform(input);
            }
        }, plus(10));

        // (5 + 1) + (5 * 2 + 10)
        assertEquals(Integer.valueOf(26), new Async<Integer, Integer>(SUM, TimeUnit.SECONDS, 5, pairs).compute(5));
    }

    @Test(expected = IllegalStateException.class)
    public void asyncOverTheTimeLimitThrows() {
        final Map<UniqueHashTransformer, IAlgorithm> pairs = new HashMap<UniqueHashTransformer, IAlgorithm>();
        // This algorithm sleeps one second against a 50 ms limit, so compute is expected to throw
        // IllegalStateException.
        pairs.put(null, new IAlgorithm<Integer, Integer>() {
            public Integer compute(Integer input) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, so an interruption that cuts the sleep short
                    // stays visible to the thread's owner.
                    Thread.currentThread().interrupt();
                }
                return input;
            }
        });
        new Async<Integer, Integer>(SUM, TimeUnit.MILLISECONDS, 50, pairs).compute(1);
    }
}
