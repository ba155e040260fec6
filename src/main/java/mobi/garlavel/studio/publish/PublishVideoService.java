/*
 * Supplies the video-specific parts of a studio publish: the content type, MIME type and upload
 * type, the injection call, and the options read from the intent that started the service.
 * putOptions turns intent extras into string options: it writes the mute flag on every call, the
 * trim bounds only as a pair, and the crop rectangle as four comma-separated edges.
 */
package mobi.garlavel.studio.publish;

import android.content.Intent;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.Map;

import mobi.garlavel.di.Injector;
import mobi.garlavel.gallery.broadcastreceiver.uploadtype.UploadContentType;

/**
 * Publishes a video made in the studio, with its sound setting, trim and crop.
 */
public class PublishVideoService extends MediaPublishService {

    private static final String EXTRA_MUTE_STATE = "INTENT_MUTE_STATE";
    private static final String EXTRA_TRIM_START = "TRIM_START";
    private static final String EXTRA_TRIM_END = "TRIM_END";
    private static final String EXTRA_CROP = "CROP";

    @Override
    protected String getContentType() {
        return "video";
    }

    @Override
    protected String getMimeType() {
        return "video/mp4";
    }

    @Override
    protected UploadContentType getUploadContentType() {
        return UploadContentType.VIDEO;
    }

    @Override
    protected void inject() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void putOptions(@NonNull Intent intent, @NonNull Map<String, String> options) {
        // A missing mute extra is written as "false".
        options.put("mute", String.valueOf(intent.getBooleanExtra(EXTRA_MUTE_STATE, false)));
        Object trimStart = intent.getSerializableExtra(EXTRA_TRIM_START);
        Object trimEnd = intent.getSerializableExtra(EXTRA_TRIM_END);
        // Trim is written only when both ends are present, so the options never hold a half range;
        // one end alone is dropped.
        if (trimStart != null && trimEnd != null) {
            options.put("trim_start", String.valueOf(trimStart));
            options.put("trim_end", String.valueOf(trimEnd));
        }
        Rect crop = intent.getParcelableExtra(EXTRA_CROP);
        if (crop != null) {
            // Edges go in left, top, right, bottom order, so Rect(0, 10, 720, 730) becomes
            // "0,10,720,730".
            options.put("crop", crop.left + "," + crop.top + "," + crop.right + "," + crop.bottom);
        }
    }
}
