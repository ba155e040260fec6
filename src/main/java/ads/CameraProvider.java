/*
 * Produces a CameraController through PresentationModule.provideCamera. The factory keeps the
 * module and one Provider per camera dependency. get() resolves every one of them in field order
 * each time, then calls the module and null-checks the result. Nothing is deferred, so asking for
 * a controller forces the capture, effects, audio and export pieces to exist before the module
 * sees them.
 */
package ads;

import android.content.Context;

import camera.CameraController;
import cameraaudio.AudioRecorder;
import cameracapture.CaptureRecorder;
import cameracapture.CaptureSession;
import cameracapture.CaptureSettings;
import cameraeffects.EffectsRenderer;
import cameraeffects.EffectsRepository;
import cameraexport.VideoExporter;
import pagingmode.FeedModeCriterion;

public final class CameraProvider implements dagger.internal.Factory<CameraController> {
    private final PresentationModule module;
    /**
     * Resolved first in get(), so the Context is available before any camera component is fetched.
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<CaptureSession> captureSessionProvider;
    private final javax.inject.Provider<CaptureSettings> captureSettingsProvider;
    private final javax.inject.Provider<CaptureRecorder> captureRecorderProvider;
    private final javax.inject.Provider<EffectsRenderer> effectsRendererProvider;
    private final javax.inject.Provider<EffectsRepository> effectsRepositoryProvider;
    private final javax.inject.Provider<AudioRecorder> audioRecorderProvider;
    private final javax.inject.Provider<VideoExporter> videoExporterProvider;
    private final javax.inject.Provider<FeedModeCriterion> feedModeCriterionProvider;

    /**
     * Only stores the Providers. Resolution waits for get().
     */
    public CameraProvider(PresentationModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CaptureSession> captureSessionProvider, javax.inject.Provider<CaptureSettings> captureSettingsProvider, javax.inject.Provider<CaptureRecorder> captureRecorderProvider, javax.inject.Provider<EffectsRenderer> effectsRendererProvider, javax.inject.Provider<EffectsRepository> effectsRepositoryProvider, javax.inject.Provider<AudioRecorder> audioRecorderProvider, javax.inject.Provider<VideoExporter> videoExporterProvider, javax.inject.Provider<FeedModeCriterion> feedModeCriterionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.captureSessionProvider = captureSessionProvider;
        this.captureSettingsProvider = captureSettingsProvider;
        this.captureRecorderProvider = captureRecorderProvider;
        this.effectsRendererProvider = effectsRendererProvider;
        this.effectsRepositoryProvider = effectsRepositoryProvider;
        this.audioRecorderProvider = audioRecorderProvider;
        this.videoExporterProvider = videoExporterProvider;
        this.feedModeCriterionProvider = feedModeCriterionProvider;
    }

    @Override
    public CameraController get() {
        // Left-to-right evaluation means that if, for example, the effects renderer Provider
        // throws, the repository, audio recorder, exporter and criterion Providers are never
        // called and no controller is returned. Each call repeats every lookup.
        return provideCamera(module, contextProvider.get(), captureSessionProvider.get(), captureSettingsProvider.get(), captureRecorderProvider.get(), effectsRendererProvider.get(), effectsRepositoryProvider.get(), audioRecorderProvider.get(), videoExporterProvider.get(), feedModeCriterionProvider.get());
    }

    /**
     * Static wiring entry with the constructor's argument order. The three capture Providers have
     * distinct types, so the compiler catches a swap among them.
     */
    public static CameraProvider create(PresentationModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CaptureSession> captureSessionProvider, javax.inject.Provider<CaptureSettings> captureSettingsProvider, javax.inject.Provider<CaptureRecorder> captureRecorderProvider, javax.inject.Provider<EffectsRenderer> effectsRendererProvider, javax.inject.Provider<EffectsRepository> effectsRepositoryProvider, javax.inject.Provider<AudioRecorder> audioRecorderProvider, javax.inject.Provider<VideoExporter> videoExporterProvider, javax.inject.Provider<FeedModeCriterion> feedModeCriterionProvider) {
        return new CameraProvider(module, contextProvider, captureSessionProvider, captureSettingsProvider, captureRecorderProvider, effectsRendererProvider, effectsRepositoryProvider, audioRecorderProvider, videoExporterProvider, feedModeCriterionProvider);
    }


    /**
     * Passes nine resolved inputs to PresentationModule.provideCamera in declared order, and none
     * is deferred through dagger.Lazy. The capture session, settings and recorder sit next to each
     * other, so keep both lists aligned.
     */
    public static CameraController provideCamera(
            PresentationModule module,
            Context context,
            CaptureSession captureSession,
            CaptureSettings captureSettings,
            CaptureRecorder captureRecorder,
            EffectsRenderer effectsRenderer,
            EffectsRepository effectsRepository,
            AudioRecorder audioRecorder,
            VideoExporter videoExporter,
            FeedModeCriterion feedModeCriterion
    ) {
        // checkNotNullFromProvides throws NullPointerException if PresentationModule returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCamera(context, captureSession, captureSettings, captureRecorder, effectsRenderer,
                effectsRepository, audioRecorder, videoExporter, feedModeCriterion));
    }
}
