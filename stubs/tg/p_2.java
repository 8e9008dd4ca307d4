package tg;

/** Stand-in for the R8-renamed kotlin.jvm.functions.Function2. */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
