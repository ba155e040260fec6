package onstart

/**
 * Loads the full-screen ad shown when the app starts; reset drops what the last start loaded, so
 * the next start loads anew.
 */
interface AdOnStartLoader {
    fun reset()
}
