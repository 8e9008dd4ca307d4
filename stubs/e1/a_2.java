/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package e1;

import androidx.compose.ui.Alignment;

public final class a_2 {
    /** Alignment's constants. */
    public static final class a_3 {
        public static final Alignment a = Alignment.Companion.getTopStart();
        public static final Alignment e = Alignment.Companion.getCenter();
        public static final Alignment f = Alignment.Companion.getCenterEnd();
        public static final Alignment.Vertical i = Alignment.Companion.getCenterVertically();
    }
}
