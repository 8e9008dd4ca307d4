/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package z1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters. */
public final class e_2 {
    public static final class a_2 {
        public static final Function0 b_4 = ComposeUiNode.Companion.getConstructor();
        public static final Function2 f_4 = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2 e_4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2 i = ComposeUiNode.Companion.getSetCompositeKeyHash();
    }
}
