package h6

import app.symenex.android.network.models.pagesData.PagesData

/** Told how the loading of the pages went. */
interface PagesCallback {
    fun onNoInternet()
    fun onLoadError()
    fun onPagesLoaded(pagesData: PagesData)
}
