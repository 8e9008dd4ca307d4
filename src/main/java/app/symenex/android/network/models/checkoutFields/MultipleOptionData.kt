package app.symenex.android.network.models.checkoutFields

/** An option of a checkout field. */
data class MultipleOptionData(val name: String = "")
