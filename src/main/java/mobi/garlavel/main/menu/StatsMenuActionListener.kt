package mobi.garlavel.main.menu

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.studio.StudioAnalyticsManager

/**
 * Forwards menu events to analytics only. addMeme also logs a studio event with the source "menu".
 */
class StatsMenuActionListener @Inject constructor(
    innerAnalytic: InnerAnalytic,
    private val studioAnalyticsManager: StudioAnalyticsManager
) : MenuActionsDirector.MenuActionListener {

    private val innerEventsTracker = innerAnalytic.innerEvents()

    override fun addMeme() {
        innerEventsTracker.trackMenuAddMemeTapped()
        studioAnalyticsManager.trackStudioOpenAddMemeTapped("menu")
    }

    override fun hideMenu() {
        innerEventsTracker.trackMenuClosed()
    }

    override fun onMenuItemClick(item: MainMenuItem?) {
        innerEventsTracker.trackMainMenuItemTapped(item)
    }

    override fun showMenu() {
        innerEventsTracker.trackMenuTapped()
    }
}
