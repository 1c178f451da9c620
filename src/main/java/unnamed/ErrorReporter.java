/*
 * Receives an error code, a long value and the exception behind it.
 */
package unnamed;

public interface ErrorReporter {
    void report(int code, long value, Exception e);
}
