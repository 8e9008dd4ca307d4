package tg;

/** Stand-in for the R8-renamed kotlin.jvm.functions.Function0. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
