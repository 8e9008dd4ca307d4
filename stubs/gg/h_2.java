package gg;

/** Stand-in for the R8-renamed kotlin.Pair: o is its first value, p its second. */
public final class h_2<A, B> {
    public final A o;
    public final B p;

    public h_2(kotlin.Pair<? extends A, ? extends B> pair) {
        this.o = pair.getFirst();
        this.p = pair.getSecond();
    }
}
