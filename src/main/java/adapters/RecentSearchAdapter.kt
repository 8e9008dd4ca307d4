package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The recent searches of one type (product, page, post or any other): a tap picks a search, the
 * cross beside it removes it.
 */
class RecentSearchAdapter(
    @JvmField val context: Context,
    @JvmField val items: ArrayList<String>,
    @JvmField val type: String,
    @JvmField val onItemSelected: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        addView(TextView(context))
        addView(TextView(context).apply { text = " ✕" })
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).text = items[position]
        row.getChildAt(0).setOnClickListener(ItemClickListener(this, items[position], 0))
        row.getChildAt(1).setOnClickListener(RemoveItemClickListener(this, position))
    }
}
