/*
 * A single check of whether an integer id is valid.
 */
package unnamed;

public interface IdPredicate {
    boolean isValid(int id);
}
