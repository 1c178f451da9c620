/*
 * Carries a single mutable public count, which starts at zero.
 */
package unnamed;

public class CountedEntry {
    public int count;
}
