package app.symenex.android.network.response

/** The apps list: code is 200 with the page of apps, or 401 when the client is not known. */
data class AppsResponse(
    val code: Int = 0,
    val data: List<Data> = emptyList()
)
