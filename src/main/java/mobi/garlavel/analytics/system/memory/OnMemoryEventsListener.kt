package mobi.garlavel.analytics.system.memory

/**
 * Логика аналогична [android.content.ComponentCallbacks2].
 *
 * Интерфейс позволяет выборочно реализовывать только необходимый функционал.
 */
interface OnMemoryEventsListener {
    // see android.content.ComponentCallbacks2#onTrimMemory
    fun onTrimMemory(level: Int) {}

    // see android.content.ComponentCallbacks2#onLowMemory
    fun onLowMemory() {}
}
