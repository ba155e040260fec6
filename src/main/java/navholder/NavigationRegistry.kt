package navholder

import navigator.NavigationHolder

/**
 * Where a navigation screen registers the holder that carries out its navigation: while resumed
 * commands go to that holder, while paused there is none.
 */
interface NavigationRegistry {

    fun resume(navigationHolder: NavigationHolder)

    fun pause()
}
