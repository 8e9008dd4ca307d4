package app.symenex.android.network.models.customMenu

/** A navigation menu and its items. */
data class CustomMenu(
    val name: String? = null,
    val slug: String? = null,
    val items: List<Item> = emptyList()
) {
    data class Item(val title: String? = null, val item_type: String? = null, val item_id: String? = null)
}
