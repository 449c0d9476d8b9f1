package commons;

/**
 * Used for logging counters purposes. It will be output like 1.1.2.1. The counts may be indented according to nesting
 * level, as reflect by the <code>in</code> and <code>out</code> methods (think of a hierarchy).
 */
public class LogCounter {

    /**
     * Nesting is limited to indexes 0 to 9; calling in() past that, or out() at level 0, goes out
     * of bounds.
     */
    private static final int MAX_LEVELS = 10;

    private int level = 0;

    private int[] levelCounter = new int[MAX_LEVELS];

    /**
     * Creates a counter with all levels set to zero.
     */
    public LogCounter() {
        super();

        for (int i = 0; i < levelCounter.length; i++) {
            levelCounter[i] = 0;
        }
    }

    public void in() {
        inner();
    }

    public void out() {
        outer();
    }

    /**
     * Builds a counter message according to the counter's current state.
     *
     * @param message The message to be appended to the count.
     * @return The counter message.
     */
    public String count(String message) {
        // Increments before printing, so the first count at each level is 1. For example, with
        // counters {1,2} at level 1, the result is "1.3: msg".
        levelCounter[level]++;

        final StringBuilder logMsg = new StringBuilder(level * 2);
        for (int i = 0; i <= level; i++) {
            logMsg.append(levelCounter[i]).append('.');
        }

        // Drops the trailing dot added after the last counter.
        logMsg.deleteCharAt(logMsg.length() - 1);

        if (message != null && message.length() > 0) {
            logMsg.append(": ").append(message);
        }


        return logMsg.toString();
    }

    public String inAndCount(String message) {
        inner();
        return count(message);
    }

    public String outAndCount(String message) {
        outer();
        return count(message);
    }

    public String countAndIn(String message) {
        final String msg = count(message);
        inner();
        return msg;
    }

    public String countAndOut(String message) {
        final String msg = count(message);
        outer();
        return msg;
    }

    /**
     * Runs a cycle that can be nested.
     */
    private void inner() {
        level++;
        levelCounter[level] = 0;
    }

    /**
     * Ends the most inner cycle and marks its counter as unused.
     */
    private void outer() {
        // Sets -1 as an unused marker; inner() resets it to 0 before use.
        levelCounter[level] = -1;
        level--;
    }
}
