/*
 * Supplies the Retrofit endpoint URLs by reading the active project's ServerEndpointsConfig
 * through ConfigProvider on every call. Nothing here caches a URL, so each call reflects whatever
 * config is current. Only customApiEndpoint consults preferences, which lets a stored debug-panel
 * value win over the configured API server. The Google endpoints are fixed and do not depend on
 * the project.
 */
package mobi.garlavel.config

import androidx.annotation.VisibleForTesting

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.rest.retrofit.ServerEndpoints

@VisibleForTesting
open class ServerEndpointsImpl : ServerEndpoints {

    override fun apiEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.API_SERVER_URL

    // Endpoint set in the debug panel, otherwise the configured API server
    override fun customApiEndpoint(): String {
        // With a null default, a missing key yields null, which the elvis operator below replaces
        // with the configured URL.
        val customEndpoint: String? = Prefs.instance().getString(PREFS_API_ENDPOINT, null)
        return customEndpoint ?: ConfigProvider.currentConfig.serverEndpointsConfig.API_SERVER_URL
    }

    override fun dwhEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.DWH_SERVER_URL

    override fun geoEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.GEO_IP_SERVER_URL

    override fun logsEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.LOGS_SERVER_URL

    /**
     * Same source as apiEndpoint, so unlike customApiEndpoint it never returns the debug override.
     */
    override fun prodApiEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.API_SERVER_URL

    override fun googleAuthEndpoint(): String = "https://accounts.google.com/"

    override fun googlePeopleEndpoint(): String = "https://people.googleapis.com/"

    companion object {
        /**
         * Preference key read by customApiEndpoint for the endpoint chosen in the debug panel.
         */
        private const val PREFS_API_ENDPOINT = "prefs.debug_panel.api_endpoint"
    }
}
