package app.belvavio.compose

import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import v7.SelectOptionRow

class TagSelectAction(
	val composeView: AMSCategoryComposeView,
	val item: SelectOptionRow,
) : kotlin.jvm.internal.Lambda<Unit>(0), () -> Unit {
	/**
	 * Click callback that passes the captured item to onCategoryClick.
	 */
	override fun invoke() {
		AMSCategoryComposeView.onCategoryClick(composeView, item)
		return Unit
	}
}
