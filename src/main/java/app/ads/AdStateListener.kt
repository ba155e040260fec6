package app.ads

/**
 * Told when an ad starts loading, fails, is shown or expands.
 */
interface AdStateListener {
    fun onStarted(info: AdInfo)

    fun onFailed(info: AdInfo)

    fun onShown(info: AdInfo)

    fun onExpanded(info: AdInfo)
}
