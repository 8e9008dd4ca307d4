/*
 * Takes the gamma-th root of the input after clamping negatives to zero, reversing PowerCurve for
 * the same gamma on non-negative values.
 */
package app.curve;

public final class RootCurve implements Transform {
    public final double gamma;

    public RootCurve(double gamma) {
        this.gamma = gamma;
    }

    @Override
    public double transform(double input) {
        if (input < 0.0d) {
            input = 0.0d;
        }
        // Example: input 8 with gamma 3 gives 2.
        return Math.pow(input, 1.0d / this.gamma);
    }
}
