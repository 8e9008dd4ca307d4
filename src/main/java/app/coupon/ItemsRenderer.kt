package app.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref

internal class ItemsRenderer(
    private val owner: ProductListContent,
    private val counter: Ref.IntRef,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {

        // Skip the item when nothing it depends on has changed
        if (changed and 0x281 == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            // The item's own index picks its product; the shared counter only counts renders.
            val code = index

            owner.RenderItem(code, composer, 0x40)

            counter.element++
        }
    }
}
