/*
 * An empty class that holds nothing and does nothing beyond naming a type.
 */
package unnamed;

public class AppInstanceIdSource {
}
