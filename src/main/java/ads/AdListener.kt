package ads

/**
 * Told when a native ad is ready to be shown.
 */
fun interface AdListener {
    fun onAdLoaded(ad: AdModel)
}
