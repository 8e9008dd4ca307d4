/*
 * Stand-in for the Jetpack Compose calls that CategoryItemContent and CategoryListBuilder make with
 * the composer in hand, as compiled code does: material3 Text, a lazy list's items, and the
 * blend-mode colour filter Compose wraps a platform filter in. Each hands on to the real Compose.
 */
package compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import utils.drawWith

/** material3 Text, with the arguments the code gives explicitly: colour, overflow, line limit and style. */
@Suppress("UNUSED_PARAMETER")
fun Text(
    text: String, modifier: Modifier, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, onLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = drawWith(composer, 0) {
    androidx.compose.material3.Text(text, modifier, color, overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip, maxLines = maxLines, style = style)
}

/** LazyListScope.items: count items, each drawn by itemContent with its index. */
@Suppress("UNUSED_PARAMETER")
fun items(scope: LazyListScope, count: Int, key: ((Int) -> Any)?, itemContent: ComposableLambda, defaults: Int) =
    scope.items(count, key) { index -> itemContent.invoke(this, index, currentComposer, 0) }

/** The colour filter Compose keeps for a tint in a blend mode, over the platform's own filter. */
@Suppress("UNUSED_PARAMETER")
fun BlendModeColorFilter(tint: Color, blendMode: BlendMode, filter: android.graphics.ColorFilter): ColorFilter = filter.asComposeColorFilter()
