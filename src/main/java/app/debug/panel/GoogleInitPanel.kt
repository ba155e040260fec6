/*
 * Debug panel that holds a Google ads initializer, an attached view and a main-thread coroutine
 * scope, all released on close.
 */
package app.debug.panel

import android.view.View
import app.ads.GoogleAdsInitializer
import debugbase.BaseDebugPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class GoogleInitPanel(
    private val googleInitializer: GoogleAdsInitializer
) : BaseDebugPanel() {

    private var attachedView: View? = null
    private var isInitialized = false
    private var scope: CoroutineScope = MainScope()

    override fun onClosed() {
        // Nothing to clear if the panel is closed before any view was attached.
        attachedView?.setOnClickListener(null)
        attachedView = null
        // Clears the flag, so the state matches a panel that has not initialized.
        isInitialized = false
        // Cancels every coroutine started in this scope; a cancelled scope starts no new
        // coroutines.
        scope.cancel()

        super.onClosed()
    }

}
