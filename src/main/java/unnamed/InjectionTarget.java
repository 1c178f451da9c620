/*
 * Receives an InjectionValue together with an untyped extra object.
 */
package unnamed;

public interface InjectionTarget {
    void inject(InjectionValue value, Object extra);
}
