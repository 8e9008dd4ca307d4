/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package bi;

import kotlin.jvm.functions.Function2;
import s0.i3_2;
import s0.j_2;

/** R8 outline: sets the measure policy and the composition locals, answers whether inserting. */
public final class d_2 {
    public static boolean d(j_2 composer, Object measurePolicy, Function2 setMeasurePolicy, j_2 same, Object locals, Function2 setLocals) {
        i3_2.a(composer, measurePolicy, setMeasurePolicy);
        i3_2.a(same, locals, setLocals);
        return composer.m();
    }
}
