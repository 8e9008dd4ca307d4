/*
 * A list of custom pages, each with an id, title and parent id.
 */
package app.symenex.android.network.models.customApi.pages

/** The app's custom pages. */
class CustomPageList : ArrayList<CustomPageList.CustomPage>() {
    data class CustomPage(val id: Int = 0, val title: String? = null, val parent: Int = 0)
}
