package h6

/** Told whether the page of orders just loaded is empty. */
interface OrdersCallback {
    fun updateEmptyState(isEmpty: Boolean)
}
