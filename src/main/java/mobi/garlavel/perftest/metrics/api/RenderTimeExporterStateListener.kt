package mobi.garlavel.perftest.metrics.api

/**
 * Lets a render-time exporter receive the render callbacks while it exports.
 */
interface RenderTimeExporterStateListener {
    fun attach(renderAnalyticsListener: RenderAnalyticsListener)
    fun detach(renderAnalyticsListener: RenderAnalyticsListener)
}
