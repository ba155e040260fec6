package co.`milavia`.bricks.ads.mopub

/**
 * One banner view of a rotation. Its state is one of the STATE_ values.
 */
interface IMopubViewController {

    val state: String

    companion object {
        const val STATE_IDLE = "IDLE"
        const val STATE_LOADING = "LOADING"
        const val STATE_LOADED = "LOADED"
        const val STATE_SHOWN = "SHOWN"
        const val STATE_FAILED = "FAILED"
    }
}
