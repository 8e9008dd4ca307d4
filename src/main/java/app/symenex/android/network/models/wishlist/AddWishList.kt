package app.symenex.android.network.models.wishlist

/** A product to add to, or take from, a customer's wish list. */
data class AddWishList(val product_id: Int = 0, val customer_id: String = "")
