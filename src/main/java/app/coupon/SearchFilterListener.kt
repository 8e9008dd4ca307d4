/*
 * As the user types, filters a fixed list of options by name, passes the matches to the adapter
 * and makes the list visible.
 */
package app.coupon

import base.ListAdapter
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.symenex.android.network.models.checkoutFields.MultipleOptionData

internal class SearchFilterListener(
    private val recyclerView: RecyclerView,
    private val items: ArrayList<MultipleOptionData>,
    private val resultCallback: ListAdapter<MultipleOptionData>
) : SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit handling to the SearchView.
     */
    override fun onQueryTextSubmit(query: String?) = false

    // Shows the list and keeps only the options whose name contains the query
    override fun onQueryTextChange(newText: String?): Boolean {

        recyclerView.visibility = View.VISIBLE

        val matchingItems = ArrayList<MultipleOptionData>()
        for (item in items) {
            // The match is case-sensitive. For example, "ab" keeps "cab" but not "AB". A null
            // query becomes empty, and every name contains it, so all items stay.
            if (item.name.contains(newText ?: "")) {

                matchingItems.add(item)
            }
        }

        // A new list is built on each change, so the source list is never narrowed.
        resultCallback.updateItems(matchingItems)
        return false
    }
}
