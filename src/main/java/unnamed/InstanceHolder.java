/*
 * Exposes one shared SignalHelper, created when this class is initialized, through both a public
 * field and a getter.
 */
package unnamed;

public final class InstanceHolder {
    public static final SignalHelper instance = new SignalHelper();

    public static SignalHelper getInstance() {
        return instance;
    }
}
