/*
 * Takes a product lookup result and runs a LaunchProductCoroutine with it, the stored flag, the
 * text and the callback, inside the fragment's lifecycleScope.
 */
package app.coupon

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.launch

internal class ProductLaunchCallback(
    private val owner: ProductDetailFragment,
    private val enabled: Boolean,
    private val text: String,
    private val callback: (Boolean) -> Unit
) : (Pair<Boolean, SkuDetails?>) -> Unit {

    override fun invoke(result: Pair<Boolean, SkuDetails?>) {

        // Because the work runs in lifecycleScope, it is cancelled once the fragment's lifecycle
        // is destroyed.
        owner.lifecycleScope.launch {
            LaunchProductCoroutine(result, enabled, owner, text, callback).run()
        }
    }
}
