/*
 * Click callback that hands its stored view and newItem to AMSCategoryComposeView.onCategoryClick
 * each time it runs.
 */
package app.belvavio.compose

import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import v7.SelectOptionRow

class TagSelectActionCopy(
	val composeView: AMSCategoryComposeView,
	val newItem: SelectOptionRow,
) : () -> Unit {
	override fun invoke() {
		AMSCategoryComposeView.onCategoryClick(composeView, newItem)
		return Unit
	}
}
