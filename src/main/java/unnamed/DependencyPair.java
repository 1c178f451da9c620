/*
 * Constructed from a first and a second dependency, and declares no fields.
 */
package unnamed;

public class DependencyPair {
    public DependencyPair(FirstDependency first, SecondDependency second) {
    }
}
