/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package c0;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** The RowScope; b aligns a child vertically centred. */
public final class w1_2 {
    public static final w1_2 a = new w1_2();

    public Modifier b(Modifier modifier) {
        return RowScopeInstance.INSTANCE.align(modifier, Alignment.Companion.getCenterVertically());
    }
}
