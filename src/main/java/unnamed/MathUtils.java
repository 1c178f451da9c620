package unnamed;

public class MathUtils {
    /** The quotient rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        // 7 and 2 give 8 / 2 = 4. Needs a non-negative numerator and a positive denominator, with
        // numerator + denominator - 1 within int range.
        return (numerator + denominator - 1) / denominator;
    }
}
