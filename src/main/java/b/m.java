/*
 * Unchecked exception that serves as the report for a j never closed.
 */
package b;

/**
 * The report of a j dropped unclosed; its message names the value that j held.
 */
public class m extends RuntimeException {

    public m(Object value) {
        super("dropped unclosed: " + value);
    }
}
