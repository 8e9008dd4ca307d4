/*
 * Callback through which the cart list reports that a row was clicked.
 */
package cartlist

import cartmodels.CartItem

interface CartItemListener {
    fun onItemClick(item: CartItem)
}
