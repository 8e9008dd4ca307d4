/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package s0

import androidx.compose.runtime.Updater

/** Updater.set: sets value on the node being built through block. */
object i3_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(composer: j_2, value: Any?, block: Function2<*, *, *>) =
        Updater<Any?>(composer.a).set(value, block as Any?.(Any?) -> Unit)
}
