/*
 * Shows a fixed list of coupons as text rows with each coupon's code, and the row count is the
 * list's size. Each row's click goes to a CartQuantityClickListener built with this adapter and
 * the coupon. Because onCouponSelected is a public field, that listener can reach the callback
 * through the adapter.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.symenex.android.network.models.cart.CouponModelElement

/** The coupons a customer can pick; a tap hands the coupon to onCouponSelected. */
class CouponListAdapter(
    private val coupons: List<CouponModelElement>,
    @JvmField val onCouponSelected: (CouponModelElement, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coupon = coupons[position]
        (holder.itemView as TextView).text = coupon.code
        holder.itemView.setOnClickListener(CartQuantityClickListener(0, this, coupon))
    }
}
