package mobi.garlavel.rest.retrofit

/**
 * The servers the app talks to. Each URL ends with a slash, ready to be a Retrofit base URL.
 */
interface ServerEndpoints {

    /** The configured API server of the current project. */
    fun apiEndpoint(): String

    /**
     * The API server requests go to: the one set in the debug panel (preference
     * "prefs.debug_panel.api_endpoint"), otherwise the configured one.
     */
    fun customApiEndpoint(): String

    fun dwhEndpoint(): String

    fun geoEndpoint(): String

    fun logsEndpoint(): String

    /** The configured API server, never the debug-panel one. */
    fun prodApiEndpoint(): String

    fun googleAuthEndpoint(): String

    fun googlePeopleEndpoint(): String
}
