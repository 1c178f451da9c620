/*
 * An empty class with no members, handed to RequestImpl's constructor.
 */
package unnamed;

public class RequestSpec {
}
