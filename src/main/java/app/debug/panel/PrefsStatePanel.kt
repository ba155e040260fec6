/*
 * Debug panel over Preferences showing state; reset and close only defer to BaseDebugPanel, and it
 * keeps an RxJava subscription container.
 */
package app.debug.panel

import debugbase.BaseDebugPanel
import prefs.Preferences

class PrefsStatePanel(private val prefs: Preferences) : BaseDebugPanel() {

    private val helper = io.reactivex.disposables.CompositeDisposable()

    override fun reset() {
        super.reset()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
