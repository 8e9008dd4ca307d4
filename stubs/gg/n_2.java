package gg;

/** Stand-in for the R8-renamed kotlin.Unit: a is its single instance. */
public final class n_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n_2() {
    }
}
