package app.curve;

/**
 * A two-part curve: linear (slope * input + linearOffset) below the threshold, and a power of
 * (scale * input + offset) with exponent gamma, plus powerOffset, from it on; the root curve is its
 * inverse.
 */
public final class CurveParameters {
    public double gamma;
    public double scale;
    public double offset;
    public double slope;
    public double threshold;
    public double powerOffset;
    public double linearOffset;
}
