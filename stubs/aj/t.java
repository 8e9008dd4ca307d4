/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package aj;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class t {
    /** invalidApplier(). */
    public static void F() {
        ComposablesKt.invalidApplier();
    }

    /** Modifier.clip(shape). */
    public static Modifier l(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
