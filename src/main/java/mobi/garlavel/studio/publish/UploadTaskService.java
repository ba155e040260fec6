/*
 * Base for services that follow server upload tasks. A subclass calls onTaskStarted for each task,
 * polls it with pollTask, and ends it through onTaskSucceeded or onTaskFailed, which both end in
 * onTaskDone. runningTasks counts the open tasks, and the service stops itself once that count
 * drops to zero or below. Subscriptions added to disposables are disposed in onDestroy, which
 * drops any poll or content fetch still running.
 */
package mobi.garlavel.studio.publish;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.rest.content.TaskInfo;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.RestResponse;

/**
 * What the publish services share: following a server upload task until it is no longer pending,
 * the ongoing notification meanwhile, telling the publication manager and the user how it ended,
 * and stopping the service when no task is left.
 */
public abstract class UploadTaskService extends Service {

    /**
     * Only pending keeps pollTask going; any other state, success or not, ends the polling with
     * that TaskInfo.
     */
    static final String STATE_PENDING = "pending";
    static final String STATE_SUCCESS = "success";

    @Inject
    PushNotificationHandler mPushNotificationHandler;
    @Inject
    NotificationChannelCreator mNotificationChannelCreator;
    @Inject
    NotificationManager mNotificationManager;
    @Inject
    PrivacyController mPrivacyController;
    @Inject
    PublicationManager mPublicationManager;

    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Changed only by onTaskStarted and onTaskDone. Each started task must reach exactly one
     * onTaskDone, or the service stops while tasks are still open or never stops.
     */
    private int runningTasks;

    protected void onTaskStarted() {
        runningTasks++;
    }

    /**
     * Asks for the task's state after each retry period (at least a second) until it is not
     * pending any more, and gives that last state.
     */
    protected Observable<TaskInfo> pollTask(@NonNull String taskId, int delaySec) {
        // Recursive: each round waits, fetches the status once, and while it is still pending
        // starts a new round with retry_after, raised to at least one second. For example,
        // retry_after 0 waits 1 s and retry_after 5 waits 5 s. There is no cap on rounds; the
        // chain ends only on a non-pending state or an error.
        return Observable.timer(delaySec, TimeUnit.SECONDS)
                .flatMap(tick -> GarlaVelRestRequestRx.Content.INSTANCE.getUploadStatusRx(taskId))
                .map(this::requireTaskInfo)
                .flatMap(info -> STATE_PENDING.equals(info.state)
                        ? pollTask(taskId, Math.max(info.retry_after, 1))
                        : Observable.just(info));
    }

    protected TaskInfo requireTaskInfo(RestResponse<TaskInfo> response) {
        // A null response or one without data becomes an IllegalStateException. Inside pollTask's
        // map, this reaches the subscriber as onError.
        if (response == null || response.data == null) {
            throw new IllegalStateException("Upload answer without task");
        }
        return response.data;
    }

    /**
     * Marks the publication done and swaps the ongoing notification for one that shows the post.
     */
    protected void onTaskSucceeded(long publicationId, int notificationId, @NonNull String contentId, boolean isDelayedContent) {
        // The status is stored before the content is fetched, so a failed fetch only affects the
        // notification, not the publication's stored status.
        mPublicationManager.setSuccessStatus(publicationId, contentId);
        // The fetch runs on io and is handled on the main thread. Both branches end in onTaskDone,
        // so the task only counts as done once its notification is settled.
        disposables.add(GarlaVelRestRequestRx.Content.INSTANCE.getContentRx(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.data != null) {
                        mPushNotificationHandler.publishSuccess(notificationId, response.data, null, isDelayedContent);
                    } else {
                        // With no content data there is nothing to show, so the ongoing
                        // notification is removed instead of being left in place.
                        mNotificationManager.cancel(notificationId);
                    }
                    onTaskDone();
                }, error -> {
                    mNotificationManager.cancel(notificationId);
                    onTaskDone();
                }));
    }

    protected void onTaskFailed(long publicationId, int notificationId, @Nullable String errorDescription) {
        mPublicationManager.setErrorStatus(publicationId, errorDescription);
        mPushNotificationHandler.publishFailure(notificationId, errorDescription);
        onTaskDone();
    }

    protected void showProgress(int notificationId, boolean isDelayedContent, @Nullable String localFile) {
        final String channelId = mNotificationChannelCreator.createNotificationChannel(Channel.STUDIO);
        NotificationCompat.Builder builder = mPushNotificationHandler.publishOngoing(
                channelId, isDelayedContent, 0, localFile, notificationId, false, new ArrayList<>(), 0L);
        // Posting under notificationId lets onTaskSucceeded and onTaskFailed later replace or
        // cancel this same notification.
        mNotificationManager.notify(notificationId, builder.build());
    }

    protected void onTaskDone() {
        runningTasks--;
        stopIfIdle();
    }

    protected void stopIfIdle() {
        // The check is <= 0 rather than == 0, so an extra onTaskDone still stops the service, and
        // a call before any task has started stops it too.
        if (runningTasks <= 0) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending polls and fetches, so their callbacks don't touch the
        // notifications or the counter once the service is gone.
        disposables.dispose();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service only runs when started.
        return null;
    }
}
