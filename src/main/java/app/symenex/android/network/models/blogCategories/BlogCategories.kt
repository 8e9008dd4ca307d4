/*
 * A list of blog categories, each with an id, name, parent id and count.
 */
package app.symenex.android.network.models.blogCategories

/** The blog's categories. */
class BlogCategories : ArrayList<BlogCategories.Category>() {
    data class Category(val id: Int = 0, val name: String? = null, val parent: Int = 0, val count: Int = 0)
}
