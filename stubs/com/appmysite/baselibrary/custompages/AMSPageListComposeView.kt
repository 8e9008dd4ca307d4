/*
 * Stand-in for the maker's UI library page list (com.appmysite.baselibrary), which can't be had: a
 * title bar with its left button, ad slots, saved pages as rows, paged pages drawn in Compose in
 * the list style, and the no-network and error views; taps go to its listener.
 */
package com.appmysite.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.ColorSwatch
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import pagelist.ListStyle
import pagelist.PageItem
import theme.colorOf
import pagelist.PagesListener
import paging.PagingItems
import v7.SelectOptionRow

class AMSPageListComposeView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val heading = TextView(context)
    private val leftButton = TextView(context)
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }
    private val status = TextView(context)
    private var listener: PagesListener? = null
    private var style = ListStyle()
    val topAdView = LinearLayout(context)
    val bottomAdView = LinearLayout(context)
    var pagingItems: PagingItems<SelectOptionRow>? = null

    init {
        orientation = VERTICAL
        listOf(topAdView, leftButton, heading, status, rows, bottomAdView).forEach { addView(it) }
        setLeftButton(AMSTitleBar.LeftButton.BACK)
    }

    fun setTitleHeading(title: String) {
        heading.text = title
    }

    fun setLeftButton(button: AMSTitleBar.LeftButton) {
        leftButton.text = if (button == AMSTitleBar.LeftButton.NONE) "" else button.name
        leftButton.setOnClickListener { listener?.onTitleBarAction(button) }
    }

    fun setPageListener(listener: PagesListener) {
        this.listener = listener
    }

    fun setPageItems(items: List<PageItem>) {
        rows.removeAllViews()
        items.forEach { item -> rows.addView(TextView(context).apply { text = item.title; setOnClickListener { listener?.onPageClicked(item) } }) }
    }

    fun applyListStyle(listStyle: ListStyle) {
        style = listStyle
    }

    fun showNoNetwork(show: Boolean) {
        status.text = if (show) "No internet connection" else ""
    }

    fun showErrorView() {
        status.text = "Something went wrong"
    }

    fun resetView() {
        status.text = ""
        pagingItems?.refresh()
    }

    @Composable
    fun showPagingItems(items: PagingItems<SelectOptionRow>) = showStyledPagingItems(items, style)

    @Composable
    fun showStyledPagingItems(items: PagingItems<SelectOptionRow>, listStyle: ListStyle) {
        pagingItems = items
        fun color(swatch: ColorSwatch?, default: Color) = swatch?.items?.firstOrNull()?.let { colorOf(it.color) } ?: default
        Column(Modifier.background(color(listStyle.backgroundColor, Color.White))) {
            for (index in 0 until items.itemCount) {
                val row = items[index] ?: continue
                val page = PageItem().apply { title = row.title; id = row.id; parentId = row.parent }
                Text(row.title.orEmpty(), Modifier.background(color(listStyle.tileBackgroundColor, Color.White)).clickable { listener?.onPageClicked(page) }.padding(if (listStyle.layout == "2") 16.dp else 8.dp),
                    color = color(ColorSwatch(listOf(listStyle.textColor)), Color.Black))
            }
        }
    }
}
