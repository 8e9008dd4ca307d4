package app.symenex.android.network.models.commonModel

/** A title as the shop API renders it. */
data class Title(val rendered: String? = null)
