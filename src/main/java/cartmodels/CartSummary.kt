package cartmodels

/** The cart at a glance: how many items it holds. */
class CartSummary(val itemCount: Int)
