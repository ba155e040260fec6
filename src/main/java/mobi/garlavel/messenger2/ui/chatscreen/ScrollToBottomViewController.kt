/*
 * Shows a floating button while the list is scrolled away from item 0 and hides it once the end of
 * item 0 is in view; tapping the button jumps to item 0. attach must run before anything else,
 * since it stores the button and list, sets the click handler and adds the scroll listener that
 * detach removes again. The listener reports on every scroll and every scroll-state change.
 * onFadeDataChanged filters those reports, so the button is shown or hidden only when its
 * visibility has to change.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils

class ScrollToBottomViewController @Inject constructor() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var floatingActionButton: FloatingActionButton
    /**
     * A single listener instance is kept so that detach removes the same object attach added.
     */
    private val scrollListener = FadeScrollListener { fade -> onFadeDataChanged(fade) }

    private fun scrollToTop() {
        recyclerView.scrollToPosition(0)
        // Hides the button at once rather than waiting for the scroll events that follow the jump.
        onFadeDataChanged(true)
    }

    private fun onFadeDataChanged(hide: Boolean) {
        // nothing to do when the button already is in the requested state
        if ((floatingActionButton.visibility == View.GONE) == hide) {
            return
        }
        if (hide) {
            floatingActionButton.hide()
        } else {
            floatingActionButton.show()
        }
    }

    fun attach(actionButton: FloatingActionButton, list: RecyclerView) {
        floatingActionButton = actionButton
        this.recyclerView = list
        actionButton.setOnClickListener { scrollToTop() }
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        // Only the scroll listener is removed; the click handler stays on the button.
        recyclerView.removeOnScrollListener(scrollListener)
    }

    companion object

    private class FadeScrollListener(private val fadeCallback: (Boolean) -> Unit) :
        RecyclerView.OnScrollListener() {

        private fun notifyFadeState(recyclerView: RecyclerView) {
            val startPosition =
                RecyclerViewPositionUtils.findFirstVisibleItemPosition(recyclerView)

            // -1 means no item is visible, as with an empty list, and the button is left as it is.
            if (startPosition == -1) {
                return
            }
            // True only when item 0 is the first visible item and its end is on screen; a first
            // visible position of 3 gives false, so the button is shown.
            val scrollToTop = startPosition == 0 &&
                    RecyclerViewPositionUtils.isEndOfItemVisible(
                        recyclerView,
                        0
                    )
            fadeCallback(scrollToTop)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            notifyFadeState(recyclerView)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            notifyFadeState(recyclerView)
        }
    }
}
