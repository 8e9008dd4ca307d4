package cart

import app.symenex.android.network.ApiData
import app.symenex.android.network.models.cart.CartProductItem
import cartmodels.CartSummary

/** The cart store: the cart the app holds now, and its summary. */
class CartRepository {
    companion object {
        @JvmStatic
        fun current(): List<CartProductItem> = ApiData.instance?.cart.orEmpty()

        @JvmStatic
        fun summarize(cart: List<CartProductItem>) = CartSummary(cart.sumOf { it.quantity.toInt() })
    }
}
