/*
 * Holds one SharedState, created when the class loads, for all callers.
 */
package unnamed;

public final class SharedStateHolder {
    public final static SharedState instance = new SharedState();

    public static SharedState getInstance() {
        return instance;
    }
}
