/*
 * Stand-in for the maker's UI library category view (com.appmysite.baselibrary), which can't be
 * had: a Compose view that shows categories as a grid or a list through the app's own content
 * classes (app/belvavio/compose), with just the members the app uses.
 */
package com.appmysite.baselibrary.belvaVio

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.belvavio.compose.CategoryComposeContent
import app.belvavio.compose.CategoryContentLambda
import app.belvavio.compose.CategoryGridContent
import app.belvavio.compose.CategoryListBuilder
import app.belvavio.compose.CategoryStyle
import app.belvavio.compose.ItemComposeContent
import app.belvavio.compose.CategoryListLayout
import app.belvavio.compose.TimeoutClickAction
import app.symenex.android.R
import kotlin.jvm.internal.Ref
import model.CategoryItem
import utils.drawWith
import v7.SelectOptionRow

class AMSCategoryComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractComposeView(context, attrs) {

    /** Told of taps on categories and on the time-out retry. */
    interface Listener {
        fun onTimeOutClicked()
        fun onCategoryClicked(item: SelectOptionRow)
        fun onItemClicked(item: CategoryItem)
    }

    var listener: Listener? = null
    var titleOverImage = false
    var showImage = true
    var isDense = false
    var shape: Shape = RoundedCornerShape(8.dp)
    var imageShape: Shape = RoundedCornerShape(8.dp)
    var imageAspectRatio = 1f
    var style: CategoryStyle? = null
    var overlayBrush: Brush = SolidColor(Color(0x66000000))
    var textColor = Color(0xFF1A1A1A)
    var itemBackgroundColor: Brush = SolidColor(Color(0xFFF1F3F6))
    var imageBackgroundColor = Color(0xFFD0D5DD)
    var titleTextStyle = TextStyle(fontSize = 15.sp)
    var placeholder = Ref.IntRef().apply { element = R.drawable.category_placeholder }

    private var grid by mutableStateOf<List<CategoryItem>?>(null)
    private var list by mutableStateOf<List<SelectOptionRow>?>(null)
    private var layout = CategoryListLayout()
    private var timedOut by mutableStateOf(false)

    fun showGrid(items: List<CategoryItem>) {
        grid = items; list = null; timedOut = false
    }

    fun showList(items: List<SelectOptionRow>, layout: CategoryListLayout) {
        this.layout = layout; list = items; grid = null; timedOut = false
    }

    /** Shows that loading timed out, with a tap to retry. */
    fun showTimeout() {
        timedOut = true
    }

    @Composable
    override fun Content() {
        if (timedOut) Text("Loading timed out. Tap to retry.", Modifier.clickable(onClick = TimeoutClickAction(this)), color = textColor)
        grid?.let { categoryGrid(this, it, style ?: CategoryStyle(), currentComposer, 0) }
        list?.let { categoryList(this, it, layout, currentComposer, 0) }
    }

    companion object {
        fun categoryGrid(view: AMSCategoryComposeView, items: List<CategoryItem>, style: CategoryStyle, composer: Composer?, changed: Int) {
            val c = composer!!.startRestartGroup(-1064211291)
            drawWith(c, 0) { LazyVerticalGrid(GridCells.Fixed(2)) { CategoryGridContent(items, view, view.placeholder, view.titleTextStyle)(this) } }
            c.endRestartGroup()?.updateScope(CategoryComposeContent(view, items, style, changed))
        }

        fun categoryItem(view: AMSCategoryComposeView, item: CategoryItem, modifier: Modifier, composer: Composer?, changed: Int) {
            val c = composer!!.startRestartGroup(-1064211292)
            drawWith(c, 0) { LazyVerticalGrid(GridCells.Fixed(1), modifier) { CategoryGridContent(listOf(item), view, view.placeholder, view.titleTextStyle)(this) } }
            c.endRestartGroup()?.updateScope(ItemComposeContent(view, item, modifier, changed))
        }

        fun categoryList(view: AMSCategoryComposeView, categories: List<SelectOptionRow>, layout: CategoryListLayout, composer: Composer, changed: Int) {
            val c = composer.startRestartGroup(-1064211293)
            drawWith(c, 0) { LazyColumn { CategoryListBuilder(categories, layout.compact, view, layout.showTrailing).invoke(this) } }
            c.endRestartGroup()?.updateScope { next, _ -> CategoryContentLambda(view, categories, layout, changed).invoke(next, 0) }
        }

        fun onCategoryClick(view: AMSCategoryComposeView, item: SelectOptionRow) {
            view.listener?.onCategoryClicked(item)
        }

        @Suppress("UNUSED_PARAMETER")
        fun categoryImage(view: AMSCategoryComposeView, item: SelectOptionRow, modifier: Modifier, composer: Composer, changed: Int) =
            drawWith(composer, 0) { Image(painterResource(view.placeholder.element), item.title, modifier) }
    }
}
