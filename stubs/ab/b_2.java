/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package ab;

import s0.j_2;

/** R8 outline that closes a Box: its groups and its node. */
public final class b_2 {
    public static void d(j_2 composer) {
        composer.G();
        composer.H();
        composer.G();
        composer.G();
    }
}
