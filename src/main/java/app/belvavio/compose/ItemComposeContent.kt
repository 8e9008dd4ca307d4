/*
 * Wraps one category item render as a (Composer?, Int) function. Invoking it calls
 * AMSCategoryComposeView.categoryItem with the stored view, item and modifier, sets the lowest bit
 * of changed, and ignores p2.
 */
package app.belvavio.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import model.CategoryItem

class ItemComposeContent(
    private val view: AMSCategoryComposeView,
    private val item: CategoryItem,
    private val modifier: Modifier,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        AMSCategoryComposeView.categoryItem(view, item, modifier, p1, changed or 1)
    }
}
