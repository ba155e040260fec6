/*
 * Panel for ChuckManager; closing detaches the button's click listener and drops the reference, so
 * the panel no longer holds the view.
 */
package app.debug.panel

import android.widget.Button
import mobi.garlavel.debugpanel.chuck.ChuckManager
import panelbase.BasePanel

class ChuckPanel(private val chuckManager: ChuckManager) : BasePanel() {

    private var chuckButton: Button? = null

    override fun onClosed() {
        chuckButton?.setOnClickListener(null)
        chuckButton = null
        super.onClosed()
    }
}
