/*
 * Debug panel that tracks one clicked view; closing removes its click listener and releases it
 * before the base close.
 */
package app.debug.panel

import android.view.View
import debugbase.BaseDebugPanel

class ClickListenerPanel : BaseDebugPanel() {

    private companion object

    private var clickedView: View? = null

    override fun onClosed() {
        clickedView?.setOnClickListener(null)
        clickedView = null
        super.onClosed()
    }
}
