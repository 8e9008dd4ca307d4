package app.symenex.android.network.models.defaultData

/** The app's default data: the shop API's addresses and the theme. */
data class DefaultData(
    val api_version_info: ApiVersionInfo? = null,
    val theme: Theme? = null
)
