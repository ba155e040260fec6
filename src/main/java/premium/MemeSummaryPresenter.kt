package premium

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import presenter.SummaryPresenter

/**
 * The summary screen's presenter: holds the screen's view while it is attached and whether the
 * user sees the screen.
 */
class MemeSummaryPresenter @Inject constructor() : SummaryPresenter {

    private var view: View? = null

    var isUserVisible: Boolean = false
        private set

    override fun attach(view: View, args: Bundle) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    override fun setUserVisible(isVisible: Boolean) {
        isUserVisible = isVisible
    }
}
