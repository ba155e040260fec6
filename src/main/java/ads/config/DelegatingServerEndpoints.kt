/*
 * Serves every endpoint URL by forwarding to the injected DomainProvider, with two exceptions: the
 * custom API endpoint first checks a debug-panel preference, and the two Google endpoints are
 * fixed constants. apiEndpoint and prodApiEndpoint return the same provider value.
 */
package ads.config

import mobi.garlavel.rest.domain.DomainProvider
import mobi.garlavel.rest.retrofit.ServerEndpoints
import prefs.Preferences

open class DelegatingServerEndpoints(
	private val prefs: Preferences,
	private val domainProvider: DomainProvider,
) : ServerEndpoints, DomainProvider {

	companion object {
		private const val GOOGLE_AUTH_ENDPOINT_URL = "https://accounts.google.com/"
		private const val GOOGLE_PEOPLE_ENDPOINT_URL = "https://people.googleapis.com/"
	}

	override fun apiEndpoint(): String {
		return domainProvider.apiEndpoint()
	}

	override fun customApiEndpoint(): String {
		// A non-null stored value wins; a null result falls back to the provider's API endpoint.
		return prefs.getString("prefs.debug_panel.api_endpoint", null) ?: domainProvider.apiEndpoint()
	}

	override fun dwhEndpoint(): String {
		return domainProvider.dwhEndpoint()
	}

	override fun geoEndpoint(): String {
		return domainProvider.geoEndpoint()
	}

	override fun logsEndpoint(): String {
		return domainProvider.logsEndpoint()
	}

	override fun prodApiEndpoint(): String {
		return domainProvider.apiEndpoint()
	}

	/**
	 * Fixed URLs, never taken from the domain provider.
	 */
	override fun googleAuthEndpoint(): String {
		return GOOGLE_AUTH_ENDPOINT_URL
	}

	override fun googlePeopleEndpoint(): String {
		return GOOGLE_PEOPLE_ENDPOINT_URL
	}
}
