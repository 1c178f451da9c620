/*
 * Wraps one value of type T, set once at construction.
 */
package unnamed;

public class Resource<T> {
    public final T value;

    public Resource(T value) {
        this.value = value;
    }
}
