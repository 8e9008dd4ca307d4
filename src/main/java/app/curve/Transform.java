package app.curve;

/** A curve: maps an input value to an output value. */
public interface Transform {
    double transform(double input);
}
