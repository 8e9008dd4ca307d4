/*
 * Wraps one call to AMSCategoryComposeView.categoryList with a stored view, categories, layout and
 * flags, taking the Composer from its first argument and ignoring the second.
 */
package app.belvavio.compose

import androidx.compose.runtime.Composer
import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import v7.SelectOptionRow

class CategoryContentLambda(
	val composeView: AMSCategoryComposeView,
	val categories: List<SelectOptionRow>,
	val layout: CategoryListLayout,
	val changed: Int
) : (Any?, Any?) -> Any? {

	override fun invoke(p1: Any?, p2: Any?): Any {
		// Any first argument that is not a Composer makes this cast throw ClassCastException.
		val composer = p1 as Composer
		// Bit 0 forces the restarted group to recompose.
		val changedFlags = changed or 0x1
		AMSCategoryComposeView.categoryList(
			composeView,
			categories,
			layout,
			composer,
			changedFlags,
		)
		return Unit
	}
}
