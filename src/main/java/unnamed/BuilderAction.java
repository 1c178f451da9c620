/*
 * A single-method interface: an implementation writes its data into the given Record.Builder, and
 * it can be written as a lambda.
 */
package unnamed;

public interface BuilderAction {
    void writeTo(Record.Builder out);
}
