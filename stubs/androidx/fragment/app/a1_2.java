/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package androidx.fragment.app;

import s0.j_2;
import s0.n2_2;

/** R8 outline: runs a node's content, then opens the group that follows it. */
public final class a1_2 {
    public static void i(int changed, x1.t content, n2_2 updater, j_2 composer, int key) {
        content.d(updater, composer, changed);
        composer.e(key);
    }
}
