package app.curve;

/**
 * A two-part curve: linear (d * input + g) below the threshold e, and a power of (b * input + c)
 * with exponent a, plus f, from it on; the root curve is its inverse.
 */
public final class CurveParameters {
    public double a;
    public double b;
    public double c;
    public double d;
    public double e;
    public double f;
    public double g;
}
