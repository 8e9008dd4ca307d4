/*
 * Wraps one category grid render as a (Composer?, Int) function; invoking it calls
 * AMSCategoryComposeView.categoryGrid with the stored view, items and style.
 */
package app.belvavio.compose

import androidx.compose.runtime.Composer
import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import model.CategoryItem

class CategoryComposeContent(
    private val view: AMSCategoryComposeView,
    private val items: List<CategoryItem>,
    private val style: CategoryStyle,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Sets the lowest bit of the stored changed flags, and leaves the p2 argument unused.
        AMSCategoryComposeView.categoryGrid(view, items, style, p1, changed or 1)
    }
}
