/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package a1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import s0.j_2

/** ComposableLambdaImpl(key, block, tracked) over a Function4 block, handed the composer as R8's j_2. */
fun a_2(key: Int, block: (Any?, Any?, Any?, Any?) -> Any?, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, { p1: Any?, p2: Any?, composer: Composer, changed: Int ->
        block(p1, p2, j_2(composer), changed)
        Unit
    })
