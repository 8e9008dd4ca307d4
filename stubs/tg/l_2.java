package tg;

/** Stand-in for the R8-renamed kotlin.jvm.functions.Function1. */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
