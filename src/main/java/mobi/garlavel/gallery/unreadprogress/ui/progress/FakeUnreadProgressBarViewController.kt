package mobi.garlavel.gallery.unreadprogress.ui.progress

import android.view.View

import javax.inject.Inject

import mobi.garlavel.orm.model.Counters

/**
 * The unread progress bar while it is off: nothing is shown and no space is kept for it.
 */
class FakeUnreadProgressBarViewController @Inject constructor() : IUnreadProgressBarViewController {

    override fun attach(view: View) {
    }

    override fun detach() {
    }

    override fun getUnreadsViewHolderHeight(): Int = 0

    override fun onCountersUpdated(countersData: Counters) {
    }
}
