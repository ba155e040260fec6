/*
 * Bundles the listeners handed to the frame-loss and render-time exporters.
 */
package mobi.garlavel.perftest.metrics.api

data class ArgumentStateListener(val frameLossExporterStateListener: FrameLossExporterStateListener,
                                 val renderTimeExporterStateListener: RenderTimeExporterStateListener)
