package app.coupon

import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

/**
 * Starts the store's purchase of the matched product; the callback learns whether it started.
 * No match, a purchase not allowed, or a store that can't start it shows text and answers false.
 */
class LaunchProductCoroutine(
    private val result: Pair<Boolean, SkuDetails?>,
    private val enabled: Boolean,
    private val owner: ProductDetailFragment,
    private val text: String,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        val details = result.second
        val started = result.first && details != null && enabled && owner.billingClient.launchBillingFlow(
            owner.requireActivity(), BillingFlowParams.newBuilder().setSkuDetails(details).build()
        ).responseCode == BillingClient.BillingResponseCode.OK
        if (!started && owner.isAdded) Toast.makeText(owner.requireContext(), text, Toast.LENGTH_SHORT).show()
        callback(started)
    }
}
