/*
 * One switch mirrors chuckEnabled on ChuckManager: it is read into the switch when the view is
 * built and written back on every toggle, with no save step; onClosed detaches the listener.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.debugpanel.chuck.ChuckManager

/**
 * Turns the capture of the network traffic on and off.
 */
class ChuckModule(private val chuckManager: ChuckManager) : DebugModuleAdapter() {

    private var chuckSwitch: Switch? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_chuck_module, parent, false)
        chuckSwitch = view.findViewById<Switch>(R.id.chuck_switch)!!.apply {
            isChecked = chuckManager.chuckEnabled
            // Attached after isChecked is set, so the initial value is not written back.
            setOnCheckedChangeListener { _, isChecked -> chuckManager.chuckEnabled = isChecked }
        }
        return view
    }

    override fun onClosed() {
        chuckSwitch?.setOnCheckedChangeListener(null)
        chuckSwitch = null
        super.onClosed()
    }
}
