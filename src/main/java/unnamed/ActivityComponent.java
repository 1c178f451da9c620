/*
 * An empty class with no members; it provides only the type.
 */
package unnamed;

public class ActivityComponent {
}
