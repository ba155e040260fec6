package mobi.garlavel.main.menu.regular.binder.counter

import android.view.View
import android.widget.TextView
import javax.inject.Inject

/**
 * Shows a menu item's counter text in its counter view; an empty or missing counter hides the
 * view.
 */
class DefaultCounterBinder @Inject constructor() {

    fun bind(counterView: TextView, counter: String?) {
        if (counter.isNullOrEmpty()) {
            counterView.text = null
            counterView.visibility = View.GONE
        } else {
            counterView.text = counter
            counterView.visibility = View.VISIBLE
        }
    }
}
