/*
 * Shows paged blog posts as plain text rows. The AsyncPagingDataDiffer holds the loaded pages,
 * works out list changes from the two callbacks below, and reports them to this adapter through
 * AdapterListUpdateCallback. The row count and each bound row both come from the differ, and a tap
 * passes the row's post, with onBlogSelected, to an ActionClickListener.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.symenex.android.network.models.asyncDashboard.Value

/** Blog posts, paged in through differ; a tap hands the post to onBlogSelected. */
class BlogsAdapter(private val onBlogSelected: (Any?) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public so the owning screen can submit paging data and listen for page updates. Rows are
     * matched by id first, then compared whole to decide whether a matched row must rebind.
     */
    val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<Value>() {
            override fun areItemsTheSame(oldItem: Value, newItem: Value) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Value, newItem: Value) = oldItem == newItem
        },
        AdapterListUpdateCallback(this)
    )

    override fun getItemCount() = differ.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        val post = differ.getItem(position) ?: return
        (holder.itemView as TextView).text = post.name
        holder.itemView.setOnClickListener(ActionClickListener(0, onBlogSelected, post))
    }
}
