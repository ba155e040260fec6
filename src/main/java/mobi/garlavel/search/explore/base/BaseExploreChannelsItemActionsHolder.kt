/*
 * Turns a tap on an explore channel into navigation. The channel's id and name become
 * ChannelParams, and the proxy starts the channel grid built from them.
 */
package mobi.garlavel.search.explore.base

import javax.inject.Inject

import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.explore.channel.ChannelParams
import mobi.garlavel.main.NavigationControllerProxy

/**
 * What a tap on an explore channel does: opens the channel's grid.
 */
open class BaseExploreChannelsItemActionsHolder @Inject constructor(
    private val navigationControllerProxy: NavigationControllerProxy
) {

    /**
     * A null id or name is passed on as it is.
     */
    open fun openChannel(id: String?, name: String?) {
        val params = ChannelParams.builder()
            .setId(id)
            .setName(name)
            .build()
        navigationControllerProxy.processStartIntent(Navigator.navigateToChannelGrid(params))
    }
}
