package unnamed

/** Receives the product ids of the purchases that a purchase check found active. */
fun interface PurchaseCheckListener {
    fun onResult(productIds: List<String>)
}
