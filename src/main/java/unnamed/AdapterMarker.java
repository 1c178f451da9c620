/*
 * It has no members, so it serves only as a named type.
 */
package unnamed;

public class AdapterMarker {
}
