/*
 * A single button starts the system's application details screen for this package from the hosting
 * activity; onClosed detaches the listener and drops the button.
 */
package mobi.garlavel.debugpanel.modules

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R

/**
 * Opens the system settings screen of the app.
 */
class SettingsModule(private val activity: Activity) : DebugModuleAdapter() {

    private var settingsButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_settings_open_module, parent, false)
        settingsButton = view.findViewById<Button>(R.id.open_app_settings)!!.apply {
            setOnClickListener {
                // Uri.fromParts builds package:<package name>, the form this settings action
                // expects; starting from an activity needs no new-task flag.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
        }
        return view
    }

    override fun onClosed() {
        settingsButton?.setOnClickListener(null)
        settingsButton = null
        super.onClosed()
    }
}
