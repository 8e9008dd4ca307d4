/*
 * Lists an order's line items as text rows over a fixed list. Each click goes to a
 * NavigationClickListener built with this adapter and the line. Because onProductClick is a public
 * field, that listener can reach it through the adapter.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.symenex.android.network.models.order.LineItem

/** An order's lines; a tap hands the line's product id to onProductClick. */
class LineItemsAdapter(
    private val lines: List<LineItem>,
    @JvmField val onProductClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = lines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A line with quantity 2 named Mug shows as "2 × Mug".
        val line = lines[position]
        (holder.itemView as TextView).text = "${line.quantity} × ${line.name}"
        holder.itemView.setOnClickListener(NavigationClickListener(0, this, line))
    }
}
