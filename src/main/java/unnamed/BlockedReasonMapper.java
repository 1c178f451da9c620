/*
 * Converts a raw Integer code to a BlockedReasonType; codes with no match become
 * BLOCKED_REASON_UNKNOWN.
 */
package unnamed;

public final class BlockedReasonMapper implements ValueConverter {
    @Override
    public final Object convert(final Object raw) {
        BlockedReason.BlockedReasonType value = BlockedReason.BlockedReasonType.fromValue((Integer)raw);
        return (value == null) ? BlockedReason.BlockedReasonType.BLOCKED_REASON_UNKNOWN : value;
    }
}
