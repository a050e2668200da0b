package unnamed

/** Told when an ad has done its part: shown and closed, skipped or failed. */
fun interface AdCallback {
    fun onComplete()
}
