/*
 * A generic RecyclerView adapter that inflates one layout for every row and leaves all binding to
 * the onBind lambda, which gets the position, the item, the whole list and the row view.
 * updateItems swaps the list and redraws every row.
 */
package base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ListAdapter<T>(
    private val layoutId: Int,
    private var dataSet: List<T>,
    private val disableRecycling: Boolean = false,
    private val onBind: (Int, T, List<T>, View) -> Unit
) : RecyclerView.Adapter<ListAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With disableRecycling set, each bound holder is marked non-recyclable, so its view is
        // not reused for another position.
        if (disableRecycling) holder.setIsRecyclable(false)
        onBind(position, dataSet[position], dataSet, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(layoutId, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newList: List<T>) {
        dataSet = newList
        notifyDataSetChanged()
    }

}
