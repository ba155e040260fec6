/*
 * A single button starts the logs screen with the intent DebugLogsActivity.createIntent builds;
 * the module takes no dependencies, so Dagger can build it through the @Inject constructor.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import io.palaima.debugdrawer.base.DebugModuleAdapter
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.debugpanel.logs.DebugLogsActivity

/**
 * Opens the screen with the app logs.
 */
class LogsModule @Inject constructor() : DebugModuleAdapter() {

    private var openLogsButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_logs_module, parent, false)
        openLogsButton = view.findViewById<Button>(R.id.open_debug_logs)!!.apply {
            // context here is the button's own, taken from the inflated view.
            setOnClickListener { context.startActivity(DebugLogsActivity.createIntent(context)) }
        }
        return view
    }

    override fun onClosed() {
        openLogsButton?.setOnClickListener(null)
        openLogsButton = null
        super.onClosed()
    }
}
