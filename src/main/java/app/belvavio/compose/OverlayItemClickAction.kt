package app.belvavio.compose

import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import model.CategoryItem

/** A tap on a grid cell or its image: reports the category to the view's listener. */
class OverlayItemClickAction(
    private val view: AMSCategoryComposeView,
    private val item: CategoryItem
) : () -> Unit {
    override fun invoke() {
        view.listener?.onItemClicked(item)
    }
}
