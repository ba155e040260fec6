package mobi.garlavel.search.explore

import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.search.explore.base.BaseExploreChannelsItemActionsHolder
import mobi.garlavel.search.explore.base.BaseExploreChannelsItemViewBinder

/**
 * Binds a channel cell of the explore grid; a tap opens the channel.
 */
class ExploreChannelsItemViewBinder @Inject constructor(
    fragment: Fragment,
    actionsHolder: BaseExploreChannelsItemActionsHolder
) : BaseExploreChannelsItemViewBinder(fragment, actionsHolder)
