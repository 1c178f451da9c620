/*
 * Counts an id as valid exactly when BlockedReason.type returns a non-null reason for it.
 */
package unnamed;

public final class ValidIdPredicate implements IdPredicate {
    public static final IdPredicate INSTANCE = new ValidIdPredicate();


    @Override
    public final boolean isValid(int id) {
        return BlockedReason.type.getReason(id) != null;
    }
}
