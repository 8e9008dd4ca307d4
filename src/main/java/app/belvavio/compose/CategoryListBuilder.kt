/*
 * Fills a lazy list scope with one CategoryItemContent entry per element of items, passing the
 * element count and wrapping the content in a composable lambda.
 */
package app.belvavio.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import compose.items
import v7.SelectOptionRow

class CategoryListBuilder(
	val items: List<SelectOptionRow>,
	val compact: Boolean,
	val composeView: AMSCategoryComposeView,
	val showTrailing: Boolean,
) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any {
		val lazyListScope = p1 as LazyListScope
		val items = this.items
		val size: Int = items.size
		val itemContent = CategoryItemContent(items, compact, composeView, showTrailing)
		// An empty list passes a count of 0. The item content reads items by position, so the
		// count and the list must agree.
		items(lazyListScope, size, null, composableLambdaInstance(-1540413501, true, itemContent), 6)
		return Unit
	}
}
