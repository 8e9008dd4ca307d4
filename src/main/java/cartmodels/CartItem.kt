package cartmodels

import app.symenex.android.network.models.cart.CartProductItem

/** A row of the cart list: a cart line, or a product whose lines are its children. */
class CartItem(
    @JvmField val title: String,
    @JvmField val line: CartProductItem?,
    @JvmField val children: Collection<CartItem>? = null
) {
    @JvmField
    var expanded = false
}
