package app.symenex.android.network.models.pagesData

/** One page of the shop's pages. */
class PagesData : ArrayList<PagesDataItem>()
