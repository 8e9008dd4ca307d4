/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package z;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import s0.j_2;

public final class q0_2 {
    /** Image(painter, ...). */
    public static void a(Painter painter, String description, Modifier modifier, Alignment alignment, ContentScale scale, float alpha,
                         ColorFilter filter, j_2 composer, int changed, int defaults) {
        ImageKt.Image(painter, description, modifier, alignment, scale, alpha, filter, composer.a, changed, defaults);
    }
}
