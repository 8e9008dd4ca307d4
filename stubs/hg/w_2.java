package hg;

import java.util.List;

/** Stand-in for the R8-renamed kotlin.collections.CollectionsKt: U is first(list). */
public final class w_2 {
    private w_2() {
    }

    public static <T> T U(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
