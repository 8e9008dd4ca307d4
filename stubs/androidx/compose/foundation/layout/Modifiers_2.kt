/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** padding. */
object f_2 {
    fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    fun c(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding)
}

/** Sizes: fillMaxWidth, wrapContentHeight, size, width. */
object g_2 {
    fun f(modifier: Modifier) = modifier.fillMaxWidth()
    fun c(modifier: Modifier) = modifier.wrapContentHeight()
    fun n(modifier: Modifier, size: Float) = modifier.size(size.dp)
    fun q(modifier: Modifier, width: Float) = modifier.width(width.dp)
}

/** aspectRatio. */
object b_2 {
    fun a(modifier: Modifier, ratio: Float) = modifier.aspectRatio(ratio)
}
