package mobi.garlavel.messenger2.ui.openchats

import android.os.Bundle

import javax.inject.Inject

import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.messenger.ui.trendchannels.explore.PublicGroupsItemHolder

/**
 * Binds the open chats block of the explore grid: its presenter runs while the block is attached.
 */
class ExploreOpenChatsItemViewBinder @Inject constructor(
    private val presenter: ExploreOpenChatsItemPresenter
) : ViewBinder<PublicGroupsItemHolder, Any> {

    override fun attach(viewHolder: PublicGroupsItemHolder) {
        presenter.attach(viewHolder.view, Bundle())
    }

    override fun detach(viewHolder: PublicGroupsItemHolder) {
        presenter.detach()
    }
}
