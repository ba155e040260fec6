/*
 * Process-wide holder that lazily builds one RouterContainer around a single AppRouter on first
 * access and serves that router and its navigation holder afterwards.
 */
package ads

import app.navigation.AppRouter
import app.navigation.router.RouterNavigation
import navigation.holder.NavigationHolder
import navigation.holder.RouterContainer

object RouterHolder {

    private val container: RouterContainer<AppRouter> by lazy {
        RouterContainer.create(AppRouter())
    }

    fun getNavigation(): NavigationHolder = this.container.getNavigationHolder()

    fun createRouterNavigation(router: AppRouter): RouterNavigation = RouterNavigation(router)

    fun getRouter(): AppRouter = this.container.getRouter()
}
