package mobi.garlavel.rest.domain

/**
 * The servers of the current project. Each URL ends with a slash, ready to be a Retrofit base URL.
 */
interface DomainProvider {

    fun apiEndpoint(): String

    fun dwhEndpoint(): String

    fun geoEndpoint(): String

    fun logsEndpoint(): String
}
