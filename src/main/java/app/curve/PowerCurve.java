/*
 * Raises the input to a fixed gamma power, with negative inputs clamped to zero.
 */
package app.curve;

public final class PowerCurve implements Transform {
    public final double gamma;

    public PowerCurve(double gamma) {
        this.gamma = gamma;
    }

    @Override
    public double transform(double input) {
        // Example: input -4 with gamma 0.5 yields 0 rather than NaN.
        if (input < 0.0d) {
            input = 0.0d;
        }
        return Math.pow(input, this.gamma);
    }
}
