package routing

import com.github.terrakok.cicerone.Screen

/**
 * Screen navigation of one flow.
 */
interface ScreenRouter {
    fun navigateTo(screen: Screen)
    fun replaceRoot(screen: Screen)
    fun exit()
}
