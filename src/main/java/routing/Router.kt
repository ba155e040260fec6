package routing

import com.github.terrakok.cicerone.Screen

/**
 * Navigation of one screen flow as the screens see it: open the next screen or go back.
 */
interface Router {
    fun goBack()

    fun openScreen(screen: Screen)
}

/**
 * [Router] over a flow's [ScreenRouter]: going back leaves the current screen.
 */
class FlowRouter(private val screenRouter: ScreenRouter) : Router {
    override fun goBack() = screenRouter.exit()

    override fun openScreen(screen: Screen) = screenRouter.navigateTo(screen)
}
