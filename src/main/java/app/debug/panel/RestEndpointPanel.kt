/*
 * Panel for choosing REST endpoints, using the decorator factory, the known server endpoints, a
 * job runner and the debug user agent provider.
 */
package app.debug.panel

import mobi.garlavel.debugpanel.DebugUserAgentProvider
import mobi.garlavel.jobs.runner.JobRunner
import mobi.garlavel.rest.retrofit.RestDecoratorFactory
import mobi.garlavel.rest.retrofit.ServerEndpoints
import panelbase.BasePanel
import mobi.garlavel.helpers.UserAgentProvider

class RestEndpointPanel(
    private val restDecoratorFactory: RestDecoratorFactory,
    private val serverEndpoints: ServerEndpoints,
    private val runnerProxy: JobRunner,
    userAgentProvider: UserAgentProvider
) : BasePanel() {

    companion object

    /**
     * Casts the injected provider; any implementation other than DebugUserAgentProvider throws
     * ClassCastException when the panel is constructed.
     */
    private val userAgentProvider = userAgentProvider as DebugUserAgentProvider
    /**
     * Computed once, at construction, by comparing the factory's current endpoint with the
     * production endpoint; a later endpoint change does not update it.
     */
    private val isProdEndpoint = restDecoratorFactory.serverEndpoint == serverEndpoints.prodApiEndpoint()
}
