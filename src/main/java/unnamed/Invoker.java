package unnamed;

public class Invoker {
    /** Hands a value to a receiver; nothing here receives it. */
    public static void invoke(Object receiver, String value) {
    }
}
