package mobi.garlavel.rest.domain

import mobi.garlavel.config.ConfigProvider

/**
 * The [DomainProvider] of the app: the servers configured for the current project, read anew on
 * every call. Requests go elsewhere only through the debug-panel endpoint that
 * [mobi.garlavel.rest.retrofit.ServerEndpoints.customApiEndpoint] prefers.
 */
class ProjectDomainProvider : DomainProvider {

    override fun apiEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.API_SERVER_URL

    override fun dwhEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.DWH_SERVER_URL

    override fun geoEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.GEO_IP_SERVER_URL

    override fun logsEndpoint(): String = ConfigProvider.currentConfig.serverEndpointsConfig.LOGS_SERVER_URL
}
