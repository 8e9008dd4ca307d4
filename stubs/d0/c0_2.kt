/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package d0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** LazyListScope; d adds count items drawn by content. */
class c0_2(val scope: LazyListScope) {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun d(scope: c0_2, count: Int, key: ((Int) -> Any)?, content: ComposableLambda, defaults: Int) {
            scope.scope.items(count, key) { index -> content.invoke(this, index, currentComposer, 0) }
        }
    }
}
