/*
 * Lets a tester override the version name from the debug drawer. An edit field shows the current
 * value from VersionNameProvider. Apply stores the typed text as both the version name and the
 * platform version name, and Reset restores the provider's defaults. Both buttons then pass the
 * view's context to DebugPanelUtils.triggerRebirth.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.debugpanel.DebugPanelUtils
import mobi.garlavel.helpers.VersionNameProvider

class VersionNameModule : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_version_name_module, parent, false)
        with(view) {
            // The !! asserts that the layout contains this view and fails at once if the id is
            // missing.
            val slotEditText = findViewById<EditText>(R.id.debug_version_name)!!
            slotEditText.setText(VersionNameProvider.versionName)

            findViewById<Button>(R.id.debug_version_name_apply)!!.setOnClickListener {
                onApplyClick(slotEditText, this, it)
            }

            findViewById<Button>(R.id.debug_version_name_reset)!!.setOnClickListener {
                onResetClick(this, it)
            }
        }

        return view
    }

    private fun onApplyClick(slotEditText: EditText, container: View, view: View) {
        // Both setters receive the same text, so the two names match after Apply.
        VersionNameProvider.setVersionName(slotEditText.text.toString())
        VersionNameProvider.setPlatformVersionName(slotEditText.text.toString())

        DebugPanelUtils.triggerRebirth(container.context)
    }

    private fun onResetClick(container: View, view: View) {
        VersionNameProvider.resetVersionNames()

        DebugPanelUtils.triggerRebirth(container.context)
    }
}
