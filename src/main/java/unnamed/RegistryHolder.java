/*
 * Holds one shared Registry, created at class load, and returns it from getInstance.
 */
package unnamed;

public final class RegistryHolder {

    public static final Registry INSTANCE = new Registry();

    public static Registry getInstance() {
        return INSTANCE;
    }
}
