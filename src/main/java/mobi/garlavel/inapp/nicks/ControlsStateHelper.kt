package mobi.garlavel.inapp.nicks

import android.view.View

/**
 * Switches the nick color controls between the four states of the screen: a paid color that is
 * the current one (active), a paid color with another one picked (change), no paid color with the
 * current one picked (current), and no paid color with another one picked (purchase).
 */
class ControlsStateHelper(private val viewHolder: UserColorViewHolder) {

    fun showActiveColorState(expireText: String) {
        viewHolder.setPriceButtonsVisibility(View.GONE)
        viewHolder.setRenewVisibility(View.GONE)
        showPurchaseInfo(false)
        showExplanation(expireText)
    }

    fun showChangeColorState(expireText: String) {
        viewHolder.setPriceButtonsVisibility(View.GONE)
        viewHolder.setRenewVisibility(View.VISIBLE)
        showPurchaseInfo(false)
        showExplanation(expireText)
    }

    fun showCurrentColorState() {
        viewHolder.setPriceButtonsVisibility(View.GONE)
        viewHolder.setRenewVisibility(View.GONE)
        showPurchaseInfo(false)
        showExplanation("")
    }

    fun showPurchaseState(expireText: String) {
        viewHolder.setPriceButtonsVisibility(View.VISIBLE)
        viewHolder.setRenewVisibility(View.GONE)
        showPurchaseInfo(true)
        showExplanation(expireText)
    }

    private fun showPurchaseInfo(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        viewHolder.setTosTextVisibility(visibility)
        viewHolder.setPaymentInfoTextVisibility(visibility)
    }

    /**
     * An empty text hides the explanation line.
     */
    private fun showExplanation(text: String) {
        viewHolder.updateExplanationText(text)
        viewHolder.setExplainTextVisibility(if (text.isEmpty()) View.GONE else View.VISIBLE)
    }
}
