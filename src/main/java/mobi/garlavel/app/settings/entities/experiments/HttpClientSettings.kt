/*
 * Exposes HTTP timeouts in seconds for the API and content clients, each read through parameter
 * with fallbacks of 40 for read and write and 20 for connect, plus an interceptor flag that falls
 * back to false.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class HttpClientSettings:GarlaVelExperiment("http_settings") {
    val apiReadTimeoutSec: Long by parameter("api_read_timeout", 40L)
    val apiWriteTimeoutSec: Long by parameter("api_write_timeout", 40L)
    val apiConnectTimeoutSec: Long by parameter("api_connect_timeout", 20L)
    val contentReadTimeoutSec: Long by parameter("content_read_timeout", 40L)
    val contentWriteTimeoutSec: Long by parameter("content_write_timeout", 40L)
    val contentConnectTimeoutSec: Long by parameter("content_connect_timeout", 20L)
    val userPurgeInterceptor: Boolean by parameter("user_purge_interceptor", false)
}
