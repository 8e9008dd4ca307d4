package app.belvavio.compose

import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import v7.SelectOptionRow

class TagSelectActionCopy(
	val composeView: AMSCategoryComposeView,
	val newItem: SelectOptionRow,
) : ug.m_2(0), tg.a_2 {
	/**
	 * Click callback that passes the captured newItem to onCategoryClick.
	 */
	override fun invoke(): Any? {
		AMSCategoryComposeView.onCategoryClick(composeView, newItem)
		return gg.n_2.a
	}
}
