/*
 * Lays out a cart list in which each product row is followed by its child rows while it is
 * expanded. The flat row list is rebuilt from items on each use, so setting expanded and calling
 * notifyDataSetChanged is enough to show a product's children. Each row is a plain TextView, and
 * clicks go to ItemClickListener for child rows and to ActionClickListener for product rows.
 */
package cartlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.ActionClickListener
import adapters.ItemClickListener
import cartmodels.CartItem

/** The cart list: products, with an expanded product's lines under it. */
class CartItemAdapter(private val items: List<CartItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var listener: CartItemListener? = null

    /**
     * Marks the product expanded and redraws every row, because the positions of all rows after it
     * shift.
     */
    @JvmField
    val onExpand: (CartItem) -> Unit = { item ->
        item.expanded = true
        notifyDataSetChanged()
    }

    /**
     * Recomputed on each access; for example, two products where the first is expanded with three
     * children give five rows.
     */
    private val rows get() = items.flatMap { item -> listOf(item) + if (item.expanded) item.children.orEmpty() else emptyList() }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = rows[position]
        // Uses List.contains, which compares with equals; CartItem does not override equals, so
        // this checks identity, and only the top-level objects count as products.
        val isLine = item !in items
        (holder.itemView as TextView).text = if (isLine) "  ${item.title}" else item.title
        // The click handler is chosen by the same isLine test that chooses the two-space indent of
        // child rows.
        holder.itemView.setOnClickListener(if (isLine) ItemClickListener(this, item, 1) else ActionClickListener(3, this, item))
    }
}
