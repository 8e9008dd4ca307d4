package app.belvavio.compose

import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import v7.SelectOptionRow

class TagSelectActionAlt(
	val composeView: AMSCategoryComposeView,
	val item: SelectOptionRow,
) : ug.m_2(0), tg.a_2 {
	/**
	 * Click callback that passes the captured item to onCategoryClick.
	 */
	override fun invoke(): Any? {
		AMSCategoryComposeView.onCategoryClick(composeView, item)
		return gg.n_2.a
	}
}
