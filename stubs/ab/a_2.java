/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package ab;

import kotlin.jvm.functions.Function2;
import s0.j_2;

/** R8 outline of Updater.set for the composite key hash. */
public final class a_2 {
    @SuppressWarnings("unchecked")
    public static void g(int hash, j_2 composer, int value, Function2 block) {
        composer.a.updateRememberedValue(hash);
        composer.a.apply(value, block);
    }
}
