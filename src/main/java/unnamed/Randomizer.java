/*
 * Gives pseudo-random whole numbers from one Random shared by every caller.
 */
package unnamed;

import java.util.Random;

public class Randomizer {
    private static final Random RANDOM = new Random();

    /** A number from 0 to 99. */
    public static int next() {
        return RANDOM.nextInt(100);
    }
}
