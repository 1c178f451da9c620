/*
 * Holds one ProvidedInstanceFactory and hands that same object to every caller.
 */
package unnamed;

public class ProvidedInstanceFactoryHolder {
    /**
     * Created when the class loads, so instance() never returns null.
     */
    private static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();

    public static ProvidedInstanceFactory instance() {
        return INSTANCE;
    }
}
