/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package x1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.jvm.functions.Function3;
import s0.j_2;
import s0.n2_2;

/** modifierMaterializerOf(modifier); d invokes it. */
public final class t {
    private final Function3 content;

    private t(Function3 content) {
        this.content = content;
    }

    public static t a(Modifier modifier) {
        return new t(LayoutKt.modifierMaterializerOf(modifier));
    }

    @SuppressWarnings("unchecked")
    public void d(n2_2 updater, j_2 composer, int changed) {
        content.invoke(updater.box(), composer.a, changed);
    }
}
