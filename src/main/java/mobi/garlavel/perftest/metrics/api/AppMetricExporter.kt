package mobi.garlavel.perftest.metrics.api

/**
 * Writes one app metric: export starts (or takes) a measurement, close ends the exporter.
 */
interface AppMetricExporter {

    fun export()

    fun close()
}
