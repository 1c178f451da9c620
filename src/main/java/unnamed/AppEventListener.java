/*
 * The class body is empty; it offers no state or behaviour.
 */
package unnamed;

public class AppEventListener {
}
