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

public final class CameraProvider implements yz.c_2<CameraController> {

    /**
     * Passes nine resolved inputs to PresentationModule.provideCamera in declared order, and none
     * is deferred through xz.a_2. The capture session, settings and recorder sit next to each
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
        return yz.e_2.d(module.provideCamera(context, captureSession, captureSettings, captureRecorder, effectsRenderer,
                effectsRepository, audioRecorder, videoExporter, feedModeCriterion));
    }
}
