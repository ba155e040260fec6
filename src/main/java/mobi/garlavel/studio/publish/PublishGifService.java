package mobi.garlavel.studio.publish;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Map;

import mobi.garlavel.di.Injector;
import mobi.garlavel.gallery.broadcastreceiver.uploadtype.UploadContentType;

/**
 * Publishes a gif made in the studio, with its caption text.
 */
public class PublishGifService extends MediaPublishService {

    private static final String EXTRA_CAPTION_TEXT = "INTENT_CAPTION_TEXT";

    @Override
    protected String getContentType() {
        return "gif";
    }

    @Override
    protected String getMimeType() {
        return "image/gif";
    }

    @Override
    protected UploadContentType getUploadContentType() {
        return UploadContentType.GIF;
    }

    @Override
    protected void inject() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void putOptions(@NonNull Intent intent, @NonNull Map<String, String> options) {
        String captionText = intent.getStringExtra(EXTRA_CAPTION_TEXT);
        if (captionText != null) {
            options.put("caption_text", captionText);
        }
    }
}
