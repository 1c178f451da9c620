/*
 * Holds one public callback field, which the static getCallback accessor reads back from a given
 * owner.
 */
package unnamed;

public class CallbackOwner {
    public Callback callback;

    public static Callback getCallback(CallbackOwner owner) {
        return owner.callback;
    }
}
