/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package c0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import s0.j_2;

public final class i_2 {
    /** rememberBoxMeasurePolicy. */
    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, j_2 composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer.a, 0);
    }
}
