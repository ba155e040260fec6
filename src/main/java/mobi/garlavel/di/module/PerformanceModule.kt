package mobi.garlavel.di.module

import android.view.WindowManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import mobi.garlavel.analytics.system.framerate.FrameRateCalculator
import mobi.garlavel.gallery.items.exoplayer.RenderAnalyticsTrackerImpl
import mobi.garlavel.perftest.metrics.api.FrameLossExporterStateListener
import mobi.garlavel.perftest.metrics.api.RenderTimeExporterStateListener

/**
 * The performance metrics: the frame counter and the hooks through which the perf-test exporters
 * receive frame and render events.
 */
@Module
class PerformanceModule {

    /**
     * One frame lasts 1000 / refresh rate milliseconds on the default display.
     */
    @Provides
    @Singleton
    fun provideFrameRateCalculator(windowManager: WindowManager): FrameRateCalculator {
        @Suppress("DEPRECATION")
        val refreshRate = windowManager.defaultDisplay.refreshRate
        return FrameRateCalculator(1000f / refreshRate)
    }

    @Provides
    @Singleton
    fun provideFrameLossExporterStateListener(
        frameRateCalculator: FrameRateCalculator
    ): FrameLossExporterStateListener {
        return frameRateCalculator.FrameLossExporterStateListenerImpl()
    }

    @Provides
    @Singleton
    fun provideRenderTimeExporterStateListener(
        renderAnalyticsTracker: RenderAnalyticsTrackerImpl
    ): RenderTimeExporterStateListener {
        return renderAnalyticsTracker.RenderTimeExporterStateListenerImpl()
    }
}
