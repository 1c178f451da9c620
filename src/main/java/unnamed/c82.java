package unnamed;

public class c82 {
    /** Hands a value to a target; nothing here receives it. */
    public static void d(Object target, String value) {
    }
}
