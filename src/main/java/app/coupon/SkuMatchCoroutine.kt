/*
 * Reports whether the SKU details belong to productId: a match sends (true, details) and anything
 * else sends (false, null).
 */
package app.coupon

import com.android.billingclient.api.SkuDetails

internal class SkuMatchCoroutine(
    private val productId: String,
    private val details: SkuDetails,
    private val callback: (Pair<Boolean, SkuDetails?>) -> Unit,
) {

    fun run() {

        // The comparison is exact and case-sensitive, so "gold" does not match "Gold".
        val idMatches = productId == details.sku
        if (idMatches) {

            callback.invoke(Pair(true, details))

        } else { callback.invoke(Pair(false, null)) }
    }
}
