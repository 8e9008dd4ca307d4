/*
 * A ViewBinding built by hand, holding the coupon screen's input, apply button, progress view and
 * list over a LinearLayout root.
 */
package bindings

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.appmysite.baselibrary.button.AMSButtonComposeView

/** The coupon screen's views. */
class CouponFragmentBinding(
    private val root: LinearLayout,
    @JvmField val couponCodeInput: EditText,
    @JvmField val applyButton: AMSButtonComposeView,
    @JvmField val progressBar: View,
    @JvmField val couponList: RecyclerView
) : ViewBinding {
    /**
     * Returns the LinearLayout given at construction.
     */
    override fun getRoot() = root
}
