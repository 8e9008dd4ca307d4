/*
 * A hand-built ViewBinding for the product detail screen, plus a TextView subclass that shows a
 * cart item count.
 */
package bindings

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cartmodels.CartSummary

/** The product detail screen's views. */
class ProductDetailBinding(
    private val root: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val quantityInput: EditText,
    @JvmField val btnMinus: View,
    @JvmField val btnAddCart: View,
    @JvmField val rlCartCount: View,
    @JvmField val cartSummaryView: CartSummaryView
) : ViewBinding {
    /**
     * Returns the LinearLayout root given at construction.
     */
    override fun getRoot() = root
}

/** Shows how many items the cart holds. */
class CartSummaryView(context: Context) : TextView(context) {
    fun bind(summary: CartSummary) {
        // A summary with itemCount 3 shows "3 in cart". The text is not translated.
        text = "${summary.itemCount} in cart"
    }
}
