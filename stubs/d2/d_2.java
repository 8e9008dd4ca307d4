/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package d2;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import s0.j_2;

public final class d_2 {
    /** painterResource(id). */
    public static Painter a(int id, j_2 composer) {
        return PainterResources_androidKt.painterResource(id, composer.a, 0);
    }
}
