/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package androidx.compose.ui;

public final class e_2 {
    /** Modifier's companion: the empty modifier. */
    public static final class a_2 {
        public static final Modifier b = Modifier.Companion;
    }
}
