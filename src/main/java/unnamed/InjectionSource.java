/*
 * Supplies a primary object and a secondary object, both untyped.
 */
package unnamed;

public interface InjectionSource {
    Object getPrimary();

    Object getSecondary();
}
