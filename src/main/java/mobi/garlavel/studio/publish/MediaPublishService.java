package mobi.garlavel.studio.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mobi.garlavel.gallery.broadcastreceiver.CaptchaBroadcastReceiver;
import mobi.garlavel.gallery.broadcastreceiver.uploadtype.UploadContentType;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.TaskInfo;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.studio.publish.utils.PublishDateTimeUtils;
import retrofit2.HttpException;

/**
 * Publishes a gif or a video made in the studio: it uploads the file named in the start intent
 * (with its caption file, tags, audience, place, publish time and editing options), then asks for
 * the state of the server's upload task until it is no longer pending, with an ongoing
 * notification meanwhile, and tells the publication manager and the user how it ended. When the
 * server asks for a captcha first, the start extras go to the gallery (CaptchaBroadcastReceiver),
 * which starts the upload again with them once the captcha is passed. The service stops itself
 * when no upload is left.
 */
public abstract class MediaPublishService extends UploadTaskService {

    static final String EXTRA_FILENAME = "INTENT_FILENAME";
    static final String EXTRA_CAPTION_FILENAME = "INTENT_CAPTION_FILENAME";
    static final String EXTRA_CAPTION_POSITION = "INTENT_CAPTION_POSITION";
    static final String EXTRA_TAGS = "INTENT_TAGS";
    static final String EXTRA_FOR_SUBSCRIBERS_ONLY = "INTENT_FOR_SUBSCRIBERS_ONLY";
    static final String EXTRA_PUBLICATION_ID = "INTENT_PUBLICATION_ID";
    static final String EXTRA_PUBLISH_AT = "INTENT_PUBLISH_AT";
    static final String EXTRA_LAT = "INTENT_LAT";
    static final String EXTRA_LON = "INTENT_LON";

    private static final String VERIFICATION_URL = "verification_url";

    /**
     * The type the server knows the upload by: "gif" or "video".
     */
    protected abstract String getContentType();

    protected abstract String getMimeType();

    protected abstract UploadContentType getUploadContentType();

    /**
     * Fills the injected fields.
     */
    protected abstract void inject();

    /**
     * Adds the editing options of this type that the start intent carries.
     */
    protected abstract void putOptions(@NonNull Intent intent, @NonNull Map<String, String> options);

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        final String filename = intent != null ? intent.getStringExtra(EXTRA_FILENAME) : null;
        if (filename == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        final long publicationId = intent.getLongExtra(EXTRA_PUBLICATION_ID, -1L);
        final Bundle extras = intent.getExtras();
        final int notificationId = mPushNotificationHandler.createPublishId();
        showProgress(notificationId, true, filename);
        mPublicationManager.setLoadingStatus(publicationId);

        onTaskStarted();
        disposables.add(upload(intent, filename)
                .map(this::requireTaskInfo)
                .flatMap(info -> STATE_PENDING.equals(info.state)
                        ? pollTask(info.id, Math.max(info.retry_after, 1))
                        : Observable.just(info))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        info -> onTaskFinished(publicationId, notificationId, info),
                        error -> onUploadFailed(publicationId, notificationId, extras, error)));
        return START_NOT_STICKY;
    }

    private Observable<RestResponse<TaskInfo>> upload(@NonNull Intent intent, @NonNull String filename) {
        String captionFilename = intent.getStringExtra(EXTRA_CAPTION_FILENAME);
        File captionFile = TextUtils.isEmpty(captionFilename) ? null : new File(captionFilename);
        String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
        List<String> tagList = tags != null ? Arrays.asList(tags) : new ArrayList<>();
        Long publishAt = PublishDateTimeUtils.convertDateTimeFromIntent(
                intent.getLongExtra(EXTRA_PUBLISH_AT, PublishDateTimeUtils.EMPTY_DATE_TIME));
        Double lat = intent.hasExtra(EXTRA_LAT) ? (Double) intent.getSerializableExtra(EXTRA_LAT) : null;
        Double lon = intent.hasExtra(EXTRA_LON) ? (Double) intent.getSerializableExtra(EXTRA_LON) : null;

        Map<String, String> options = new HashMap<>();
        if (intent.hasExtra(EXTRA_CAPTION_POSITION) && intent.getSerializableExtra(EXTRA_CAPTION_POSITION) != null) {
            options.put("caption_position", String.valueOf(intent.getSerializableExtra(EXTRA_CAPTION_POSITION)));
        }
        putOptions(intent, options);

        return GarlaVelRestRequestRx.Content.INSTANCE.uploadMediaRx(getContentType(), getMimeType(), new File(filename), captionFile,
                tagList, publishAt, intent.getBooleanExtra(EXTRA_FOR_SUBSCRIBERS_ONLY, false), lat, lon, options);
    }

    private void onTaskFinished(long publicationId, int notificationId, @NonNull TaskInfo info) {
        if (!STATE_SUCCESS.equals(info.state) || TextUtils.isEmpty(info.content_id)) {
            onTaskFailed(publicationId, notificationId, info.error_description);
            return;
        }
        onTaskSucceeded(publicationId, notificationId, info.content_id, true);
    }

    private void onUploadFailed(long publicationId, int notificationId, @Nullable Bundle extras, Throwable error) {
        String verificationUrl = findVerificationUrl(error);
        if (verificationUrl != null && extras != null) {
            // The gallery keeps the extras and starts this service again with them after the
            // captcha.
            mNotificationManager.cancel(notificationId);
            mPublicationManager.setErrorStatus(publicationId, null);
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                    CaptchaBroadcastReceiver.createIntent(extras, verificationUrl, getUploadContentType()));
            onTaskDone();
            return;
        }
        onTaskFailed(publicationId, notificationId, error.getMessage());
    }

    /**
     * The captcha page the server sends with a refused upload, or null.
     */
    @Nullable
    private static String findVerificationUrl(Throwable error) {
        if (!(error instanceof HttpException) || ((HttpException) error).response() == null) {
            return null;
        }
        try {
            okhttp3.ResponseBody body = ((HttpException) error).response().errorBody();
            FunCorpRestError restError = body != null ? new Gson().fromJson(body.charStream(), FunCorpRestError.class) : null;
            if (restError != null && restError.data != null && restError.data.has(VERIFICATION_URL)) {
                return restError.data.get(VERIFICATION_URL).getAsString();
            }
        } catch (RuntimeException ignored) {
            // An answer that is no error object carries no captcha.
        }
        return null;
    }
}
