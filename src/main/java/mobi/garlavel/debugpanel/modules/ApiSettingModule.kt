/*
 * Builds a debug-drawer panel for switching the API server endpoint and overriding the user agent.
 * onCreateView inflates the layout, fills it from current values and wires each button to a
 * private handler, which finds its widgets again from the view it is passed. The radio handlers
 * only change the endpoint text box. Nothing is saved until apply is clicked, which stores the
 * text in Prefs, runs an app refresh and ends the process. The user-agent buttons change the
 * provider and then call triggerRebirth.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.debugpanel.DebugPanelUtils
import mobi.garlavel.debugpanel.DebugUserAgentProvider
import mobi.garlavel.helpers.UserAgentProvider
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.rest.retrofit.RestDecoratorFactory
import mobi.garlavel.rest.retrofit.ServerEndpoints
import kotlin.system.exitProcess

class ApiSettingModule(private val restDecoratorFactory: RestDecoratorFactory,
                       private val serverEndpoints: ServerEndpoints,
                       private val jobRunnerProxy: JobRunnerProxy,
                       userAgentProvider: UserAgentProvider) : DebugModuleAdapter() {

    /**
     * The cast throws ClassCastException unless the injected provider is a DebugUserAgentProvider.
     */
    private val userAgentProvider: DebugUserAgentProvider = userAgentProvider as DebugUserAgentProvider
    /**
     * Computed once at construction, so switching radios later does not change it; it still
     * reflects the endpoint in use when the module was created.
     */
    private val isProd = restDecoratorFactory.serverEndpoint == serverEndpoints.prodApiEndpoint()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val settingView = inflater.inflate(R.layout.dp_api_setting_module, parent, false)
        val inputHost = settingView.findViewById<EditText>(R.id.endpoint_input)!!
        inputHost.setText(restDecoratorFactory.serverEndpoint)
        // When production is in use the field starts read-only, matching the checked production
        // radio set below.
        inputHost.isEnabled = !isProd;
        if (isProd) {
            settingView.findViewById<RadioButton>(R.id.radio_prod)!!.isChecked = true
        } else {
            settingView.findViewById<RadioButton>(R.id.radio_custom)!!.isChecked = true;
        }
        settingView.findViewById<RadioButton>(R.id.radio_prod)!!.setOnClickListener { onProdClick(settingView) }
        settingView.findViewById<RadioButton>(R.id.radio_custom)!!.setOnClickListener { onCustomClick(settingView) }
        settingView.findViewById<Button>(R.id.apply_endpoint_setting_button)!!.setOnClickListener { onApplyEndpointClick(settingView) }

        settingView.findViewById<EditText>(R.id.debug_user_agent)!!.setText(userAgentProvider.userAgent)
        settingView.findViewById<Button>(R.id.debug_user_agent_apply)!!.setOnClickListener { onUserAgentApplyClick(settingView) }
        settingView.findViewById<Button>(R.id.debug_user_agent_reset)!!.setOnClickListener { onUserAgentResetClick(settingView) }

        return settingView
    }

    private fun onProdClick(settingView: View) {
        settingView.findViewById<RadioButton>(R.id.radio_prod)!!.isChecked = true
        settingView.findViewById<EditText>(R.id.endpoint_input)!!.isEnabled = false
        settingView.findViewById<EditText>(R.id.endpoint_input)!!.setText(serverEndpoints.prodApiEndpoint())
    }

    private fun onCustomClick(settingView: View) {
        settingView.findViewById<RadioButton>(R.id.radio_custom)!!.isChecked = true
        settingView.findViewById<EditText>(R.id.endpoint_input)!!.isEnabled = true;
        // If production was in use at construction there is no earlier custom value to offer, so a
        // fixed test host is filled in; otherwise the current custom endpoint is restored.
        settingView.findViewById<EditText>(R.id.endpoint_input)!!.setText(
                if(isProd) "https://api-0000.test-api.example/v4/" else serverEndpoints.customApiEndpoint())
    }

    private fun onApplyEndpointClick(settingView: View) {
        // Whatever text is in the box is stored, including an empty string.
        Prefs.instance().putStringImmediately(Prefs.DEBUG_PANEL_API_ENDPOINT,
                settingView.findViewById<EditText>(R.id.endpoint_input)!!.text.toString())
        jobRunnerProxy.jobRunner.runAppRefresh()
        // The process ends right after, so the endpoint must be written before this call.
        exitProcess(0)
    }


    private fun onUserAgentApplyClick(settingView: View) {
        userAgentProvider.userAgent = settingView.findViewById<EditText>(R.id.debug_user_agent)!!.text.toString()
        // The new agent is set on the provider before triggerRebirth is called.
        DebugPanelUtils.triggerRebirth(settingView.context)
    }

    private fun onUserAgentResetClick(settingView: View) {
        // Mirrors apply, but clears the override instead of setting text.
        userAgentProvider.resetUserAgent()
        DebugPanelUtils.triggerRebirth(settingView.context)
    }

    companion object

}
