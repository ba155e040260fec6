package mobi.garlavel.helpers

/**
 * Gives the User-Agent the app sends with its HTTP requests.
 */
interface UserAgentProvider {
    val userAgent: String
}
