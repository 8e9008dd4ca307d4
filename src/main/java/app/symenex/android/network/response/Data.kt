package app.symenex.android.network.response

/** One app of the builder account, as the apps list answers it. */
data class Data(
    val app_name: String? = null,
    val id: Int? = null,
    val client_id: String? = null,
    val client_secret: String? = null,
    val image: String? = null,
    val website_technology: Int = 0
)
