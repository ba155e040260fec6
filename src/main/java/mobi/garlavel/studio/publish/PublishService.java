package mobi.garlavel.studio.publish;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.garlavel.di.Injector;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.rest.content.TaskInfo;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesRepository;

/**
 * Follows a picture upload the server is processing: it asks for the state of the upload task
 * until the task is no longer pending, shows an ongoing notification meanwhile, and then tells
 * the publication manager (and the user) whether the post went out. Each start command follows one
 * task; the service stops itself when no task is left.
 */
public class PublishService extends UploadTaskService {

    private static final String EXTRA_TASK_ID = "task_id";
    private static final String EXTRA_TASK_RETRY = "task_retry";
    private static final String EXTRA_NOTIFICATION_ID = "notification.id";
    private static final String EXTRA_FOR_SUBSCRIBERS_ONLY = "for.subscribers.only";
    private static final String EXTRA_PUBLICATION_ID = "publication.id";
    private static final String EXTRA_IS_DELAYED_CONTENT = "is.delayed.content";
    private static final String EXTRA_CATEGORIES_IDS = "content.categories.ids";

    @Inject
    ProfileUpdateHelper mProfileUpdateHelper;
    @Inject
    PublishMemeCategoriesRepository mPublishMemeCategoriesRepository;

    /**
     * The intent that makes the service follow an upload task. A notification id of -1 or less
     * lets the service pick one.
     */
    public static Intent createIntent(Context context, String taskId, int taskRetry, int notificationId,
            boolean isForSubscribersOnly, boolean isDelayedContent, long publicationId, ArrayList<String> categoriesIds) {
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_TASK_RETRY, taskRetry);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_FOR_SUBSCRIBERS_ONLY, isForSubscribersOnly);
        intent.putExtra(EXTRA_IS_DELAYED_CONTENT, isDelayedContent);
        intent.putExtra(EXTRA_PUBLICATION_ID, publicationId);
        intent.putExtra(EXTRA_CATEGORIES_IDS, categoriesIds);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Injector.getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        final String taskId = intent != null ? intent.getStringExtra(EXTRA_TASK_ID) : null;
        if (taskId == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        final long publicationId = intent.getLongExtra(EXTRA_PUBLICATION_ID, -1L);
        final boolean isDelayedContent = intent.getBooleanExtra(EXTRA_IS_DELAYED_CONTENT, false);
        // The first poll waits the retry time the upload answer asked for; a missing one means at once.
        final int retrySec = Math.max(intent.getIntExtra(EXTRA_TASK_RETRY, 0), 0);
        final ArrayList<String> categoriesIds = intent.getStringArrayListExtra(EXTRA_CATEGORIES_IDS);
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        if (notificationId < 0) {
            notificationId = mPushNotificationHandler.createPublishId();
        }
        showProgress(notificationId, isDelayedContent, null);

        final int publishNotificationId = notificationId;
        onTaskStarted();
        disposables.add(pollTask(taskId, retrySec)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        info -> onTaskFinished(publicationId, publishNotificationId, isDelayedContent, categoriesIds, info),
                        error -> onTaskFailed(publicationId, publishNotificationId, null)));
        return START_NOT_STICKY;
    }

    private void onTaskFinished(long publicationId, int notificationId, boolean isDelayedContent,
            @Nullable ArrayList<String> categoriesIds, @NonNull TaskInfo info) {
        if (!STATE_SUCCESS.equals(info.state) || TextUtils.isEmpty(info.content_id)) {
            onTaskFailed(publicationId, notificationId, info.error_description);
            return;
        }
        final String contentId = info.content_id;
        // The profile shows the new post the next time it is opened.
        mProfileUpdateHelper.setUpdateNeeded(true);
        if (categoriesIds != null && !categoriesIds.isEmpty()) {
            disposables.add(mPublishMemeCategoriesRepository.putCategories(contentId, categoriesIds)
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                    }, error -> {
                    }));
        }
        onTaskSucceeded(publicationId, notificationId, contentId, isDelayedContent);
    }
}
