/*
 * Argument, state, null, empty and index checks. Each returns normally or hands back the checked
 * value on success, and otherwise throws the matching unchecked exception.
 */
package unnamed;

import android.text.TextUtils;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // The message is String.valueOf(errorMessage), so a null message becomes the text "null".
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty is true for null and for length zero, so both throw, while a string of
        // spaces passes.
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        throw new IllegalArgumentException();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference != null) {
            return reference;
        }
        // A null reference throws a NullPointerException with no message.
        throw new NullPointerException();
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Checks that 0 <= index < size and returns index unchanged; the middle argument is not used.
     */
    public static int checkIndex(int index, int unused, int size) {
        // Example: with size 3, index 0 to 2 pass, while 3 or -1 throw.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }
}
