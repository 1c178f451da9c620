/*
 * A checked exception with no fields or message of its own, so callers must catch or declare it.
 */
package unnamed;

public class ConversionException extends Exception {
}
