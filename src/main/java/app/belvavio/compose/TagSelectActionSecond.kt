/*
 * On each call it passes the stored view and item to AMSCategoryComposeView.onCategoryClick and
 * returns Unit.
 */
package app.belvavio.compose

import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import v7.SelectOptionRow

class TagSelectActionSecond(
	val composeView: AMSCategoryComposeView,
	val item: SelectOptionRow,
) : () -> Unit {
	override fun invoke() {
		AMSCategoryComposeView.onCategoryClick(composeView, item)
		return Unit
	}
}
