/*
 * getReason maps an int through fromValue to the enum constant at that ordinal. For example, 1
 * gives BLOCKED_REASON_BACKGROUND, while -1 or 3 gives null. type is one shared instance to call
 * it on.
 */
package unnamed;

public class BlockedReason {
    public static final BlockedReason type = new BlockedReason();

    public enum BlockedReasonType {
        BLOCKED_REASON_UNKNOWN, BLOCKED_REASON_BACKGROUND, BLOCKED_REASON_LOCKSCREEN;

        public static BlockedReasonType fromValue(int value) {
            return value >= 0 && value < values().length ? values()[value] : null;
        }
    }

    public BlockedReasonType getReason(int value) {
        return BlockedReasonType.fromValue(value);
    }
}
