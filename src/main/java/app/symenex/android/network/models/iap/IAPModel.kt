package app.symenex.android.network.models.iap

/** An in-app purchase to verify: its product and the store's purchase token. */
data class IAPModel(
    val product_id: String = "",
    val purchase_token: String = ""
)
