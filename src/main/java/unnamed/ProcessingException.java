/*
 * A checked exception with no fields or message of its own.
 */
package unnamed;

public class ProcessingException extends Exception {
}
