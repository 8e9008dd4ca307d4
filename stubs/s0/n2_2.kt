/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package s0

import androidx.compose.runtime.SkippableUpdater

/** SkippableUpdater over the composer. */
class n2_2(val composer: j_2) {
    fun box(): Any = SkippableUpdater<Any?>(composer.a)
}
