package mobi.garlavel.gallery.unreadprogress.ui.counter

import android.view.View

import javax.inject.Inject

/**
 * The toolbar's unread counter while it is off: it adds nothing to the toolbar.
 */
class FakeUnreadContentCounterViewController @Inject constructor() : IUnreadContentCounterViewController {

    override fun bind(toolbar: View) {
    }

    override fun unbind() {
    }
}
