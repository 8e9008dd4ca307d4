package app.symenex.android.network.models.pagesData

import app.symenex.android.network.models.commonModel.Title

/** A page: its id, address, title and parent page (0 for none). */
data class PagesDataItem(
    val id: Int = 0,
    val link: String? = null,
    val title: Title? = null,
    val parent: Int = 0,
    val name: String? = null
)
