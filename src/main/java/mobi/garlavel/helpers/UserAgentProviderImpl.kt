/*
 * Exposes a user agent that UserAgentVersionSupplier builds once, on first access.
 */
package mobi.garlavel.helpers

class UserAgentProviderImpl : UserAgentProvider {

	override val userAgent: String by lazy(UserAgentVersionSupplier.instance)

    companion object {
		@Deprecated("")
        const val USER_AGENT_PLATFORM = "Android"
    }
}
