package pagelist

import app.symenex.android.network.models.pagesData.PagesData
import colors.ColorItem
import colors.ColorSwatch
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import h6.PagesCallback

/** How the pages list looks: tile and background colours, text colour, and layout "1" or "2". */
class ListStyle {
    var tileBackgroundColor: ColorSwatch? = null
    var backgroundColor: ColorSwatch? = null
    var textColor = ColorItem()
    var layout = "1"
}

/** A page as the pages list shows it. */
class PageItem {
    var title: String? = null
    var id: String? = null
    var parentId: String? = null
}

/**
 * What the pages list tells its screen. The paging callbacks land here too: loaded pages are
 * added, and a failed first page shows the error.
 */
interface PagesListener : PagesCallback {
    fun onRetry()
    fun addPages(pageData: PagesData)
    fun onRefresh()
    fun onRightIconClick()
    fun onTitleClick()
    fun cancelRequests()
    fun onTitleBarAction(action: AMSTitleBar.LeftButton)
    fun onPositionSelected(positionItem: PageItem)
    fun onPageClicked(page: PageItem?)
    fun loadPages()
    fun showError()

    override fun onNoInternet() = showError()
    override fun onLoadError() = showError()
    override fun onPagesLoaded(pagesData: PagesData) = addPages(pagesData)
}
