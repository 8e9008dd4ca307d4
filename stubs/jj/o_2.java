package jj;

/** Stand-in for the R8-renamed kotlin.text.StringsKt: L0 is trim(text). */
public final class o_2 {
    private o_2() {
    }

    public static CharSequence L0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
