package unnamed;

/**
 * A curve through the track's values.
 */
public abstract class CurveInterpolator {
    public abstract double getPosition(double t, int dimension);
}
