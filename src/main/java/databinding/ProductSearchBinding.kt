/*
 * Holds the views of the search screen so the screen can use them without looking them up.
 */
package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The product search screen's views. */
class ProductSearchBinding(
    private val root: LinearLayout,
    val searchText: TextView,
    val recentSearches: RecyclerView
) : ViewBinding {
    /**
     * Returns the LinearLayout passed in, which is what a host shows as the screen.
     */
    override fun getRoot() = root
}
