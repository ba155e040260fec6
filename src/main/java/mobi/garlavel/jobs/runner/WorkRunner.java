/*
 * Schedules and cancels the app's background jobs through WorkManager, each as a one-time request
 * under a unique name, most with a tag of the same text that the cancel methods use. Push
 * registration, timezone sending, GAID updates and SafetyNet wait for the first installation ID
 * from AppInstallationManager and keep that subscription in a Disposable field, which a repeated
 * call disposes and replaces. Status events are saved through AnalyticsDataTransmitter before
 * their work is enqueued, optionally on the base class's executor. A feature flag decides whether
 * work needs a network, and feature parameters control the delayed unread job.
 */
package mobi.garlavel.jobs.runner;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import cn.zalrilin.breakpad.BreakpadManager;

import co.milavia.bricks.extras.utils.ThreadsUtils;
import co.milavia.bricks.utils.DisposeUtilKt;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mobi.garlavel.analytics.AnalyticsDataTransmitter;
import mobi.garlavel.app.features.criterion.WorkManagerFeaturesCriterion;
import mobi.garlavel.app.features.params.BackgroundUnreadDelayJobParams;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.debugpanel.NotificationWork;
import mobi.garlavel.debugpanel.RestartAppWork;
import mobi.garlavel.jobs.work.CheckNativeCrashesWork;
import mobi.garlavel.jobs.work.GAIDUpdateWork;
import mobi.garlavel.jobs.work.InAppsBackendTransactionWork;
import mobi.garlavel.jobs.work.MediaCacheClearWork;
import mobi.garlavel.jobs.work.PushRegisterWork;
import mobi.garlavel.jobs.work.RealmCacheClearingWork;
import mobi.garlavel.jobs.work.SendTimezoneWork;
import mobi.garlavel.jobs.work.UnreadContentWork;
import mobi.garlavel.jobs.work.VacuumRunnerWork;
import mobi.garlavel.jobs.work.status.AppStatusWork;
import mobi.garlavel.safenet.SafetyNetWork;
import mobi.garlavel.util.WorkRunnerUtils;

/**
 * Executes workers for running some work
 */
public class WorkRunner extends JobRunner {

	/**
	 * Delay and backoff durations in milliseconds, for example ONE_MINUTE_MILLIS is 60 000 and
	 * THIRTY_SECONDS_MILLIS is 30 000; the ten-second value is only used as the limit passed to
	 * safeWaitScheduled.
	 */
	private static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
	private static final long FOUR_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(4);
	private static final long THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30);
	private static final long TEN_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(10);
	private static final long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);

	private final WorkManagerFeaturesCriterion featuresCriterion;
	private final Context context;
	private final AnalyticsDataTransmitter analyticsDataTransmitter;
	private final AppInstallationManager installationManager;
	private final Prefs prefs;
	private final GarlaVelAppFeaturesHelper featuresHelper;

	/**
	 * Each field holds the pending installation-ID subscription for one job kind and is replaced
	 * on every call of the matching run method.
	 */
	private Disposable pushRegisterDisposable;
	private Disposable timezoneDisposable;
	private Disposable gaidUpdateDisposable;
	private Disposable safetyNetDisposable;

	@Inject
	public WorkRunner(
			Context context,
			AnalyticsDataTransmitter analyticsDataTransmitter,
			WorkManagerFeaturesCriterion featuresCriterion,
			AppInstallationManager installationManager,
			Prefs prefs,
			GarlaVelAppFeaturesHelper featuresHelper) {
		this.context = context;
		this.featuresCriterion = featuresCriterion;
		this.analyticsDataTransmitter = analyticsDataTransmitter;
		this.installationManager = installationManager;
		this.prefs = prefs;
		this.featuresHelper = featuresHelper;
	}

	@Override
	public void cancelInAppTransactionJob() {
		// Cancelling by tag reaches every request in the APPEND chain built by
		// runInAppBackendTransaction, since each of them carries this tag.
		WorkManager.getInstance(context).cancelAllWorkByTag("InAppsBackendTransactionWork");
	}

	@Override
	public void cancelMediaCacheClearJob() {
		WorkManager.getInstance(context).cancelAllWorkByTag("MediaCacheClearWork_TAG");
	}

	@Override
	public void cancelUnreadJobs() {
		// Both tags are cleared: the immediate unread request and the delayed one from
		// enqueueDelayedUnreadContentWork, which use the same worker class but a different tag and
		// unique name.
		WorkManager.getInstance(context).cancelAllWorkByTag("mobi.garlavel.jobs.work.UnreadContentWork");
		WorkManager.getInstance(context).cancelAllWorkByTag("mobi.garlavel.jobs.work.DelayedUnreadContentWork");
	}

	@Override
	public void cancelVacuumRunner() {
		WorkManager.getInstance(context).cancelAllWorkByTag("mobi.garlavel.jobs.work.VacuumRunnerWork");
	}

	@Override
	public void sendStatsData(List<AppStatusWork.StatusEvent> statusData, boolean immediately, boolean delayed) {
		Runnable task = () -> enqueueAppStatusWork(statusData, immediately, delayed);
		// When delayed is set, the save and enqueue run later on the base class executor and the
		// caller returns at once; otherwise they run on the calling thread, which then also waits
		// for scheduling inside enqueueAppStatusWork.
		if (delayed) {
			executeTask(task);
		} else {
			task.run();
		}
	}

	private Constraints buildConstraints() {
		Constraints.Builder constraintBuilder = new Constraints.Builder();
		// A connected network is required only when the feature criterion enables constraints;
		// otherwise the built Constraints set no requirements and the work may start offline.
		if (featuresCriterion.isConstraintsEnabled()) {
			constraintBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
		}
		return constraintBuilder.build();
	}

	@Override
	public void runAppRefresh() {
		// The request starts two seconds after enqueueing, and REPLACE cancels any restart still
		// pending, so rapid calls leave only the last request waiting.
		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RestartAppWork.class)
				.setInitialDelay(2, TimeUnit.SECONDS)
				.build();
		Operation enqueue = WorkManager.getInstance(context)
				.enqueueUniqueWork("RestartAppWork", ExistingWorkPolicy.REPLACE, request);

		// Unlike most run methods, this one hands the enqueue Operation to safeWaitScheduled with
		// the ten-second limit instead of returning straight away.
		WorkRunnerUtils.safeWaitScheduled(enqueue, TEN_SECONDS_MILLIS, "RestartAppWork");
	}

	@Override
	public void runCheckNativeCrashes() {
		// The crash directory from BreakpadManager goes into the input data; KEEP ignores a new
		// call while an earlier check under this name is pending or running.
		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckNativeCrashesWork.class)
				.setInputData(CheckNativeCrashesWork.prepareParams(BreakpadManager.Companion.getCrashesDir()))
				.addTag("CheckNativeCrashesWork_TAG")
				.build();
		WorkManager.getInstance(context)
				.beginUniqueWork("CheckNativeCrashesWork_TAG", ExistingWorkPolicy.KEEP, request)
				.enqueue();
	}

	@Override
	public void runDebugNotification(boolean delayed) {
		OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotificationWork.class);
		if (delayed) {
			// A delayed notification waits 15 seconds, and REPLACE drops any request still
			// waiting; for example, two delayed calls in a row fire only the second one.
			builder.setInitialDelay(15, TimeUnit.SECONDS);
		}
		OneTimeWorkRequest request = builder.build();
		WorkManager.getInstance(context)
				.beginUniqueWork("NotificationWork", ExistingWorkPolicy.REPLACE, request)
				.enqueue();
	}

	@Override
	public void runGAIDUpdater() {
		// Disposing the previous subscription first means repeated calls made before the
		// installation ID arrives enqueue the work once, not once per call.
		DisposeUtilKt.safeDispose(gaidUpdateDisposable);
		gaidUpdateDisposable = subscribeWhenInstallationFetched(this::enqueueGaidUpdateWork);
	}

	@Override
	public void runInAppBackendTransaction(String extra) {
		// Exponential backoff starts at one minute. APPEND queues each transaction after those
		// already under this name, so transactions run one after another and none replaces
		// another.
		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InAppsBackendTransactionWork.class)
				.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
				.setInputData(InAppsBackendTransactionWork.getPersistableBundle(extra))
				.addTag("InAppsBackendTransactionWork")
				.build();

		WorkManager.getInstance(context)
				.beginUniqueWork("InAppsBackendTransactionWork", ExistingWorkPolicy.APPEND, request)
				.enqueue();
	}

	@Override
	public void runMediaCacheClearJob() {
		// KEEP makes a second call a no-op while a cleanup is pending or running;
		// cancelMediaCacheClearJob finds it by the same tag.
		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MediaCacheClearWork.class).addTag("MediaCacheClearWork_TAG").build();

		WorkManager.getInstance(context).beginUniqueWork("MediaCacheClearWork_TAG", ExistingWorkPolicy.KEEP, request).enqueue();
	}

	@Override
	public void runPushRegisterJob(String token, boolean executeSync, boolean forceRecreateStats) {
		DisposeUtilKt.safeDispose(pushRegisterDisposable);
		// The arguments are captured in the lambda, so the values from the latest call are used
		// once the installation ID is available.
		pushRegisterDisposable = subscribeWhenInstallationFetched(() -> schedulePushRegister(token, executeSync, forceRecreateStats));
	}

	@Override
	public void runRealmCacheClearingJob() {
		// Scheduling stops once the preference marks the cache as cleared; this class only reads
		// the flag.
		if (prefs.getBoolean("mobi.garlavel.app.Prefs.REALM_CACHE_WAS_CLEARED", false)) {
			return;
		}

		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RealmCacheClearingWork.class).addTag("mobi.garlavel.jobs.work.RealmCacheClearingWork").build();

		WorkManager.getInstance(context).beginUniqueWork("mobi.garlavel.jobs.work.RealmCacheClearingWork", ExistingWorkPolicy.KEEP, request).enqueue();
	}

	@Override
	public void runSendTimezoneJob(String timeZone) {
		DisposeUtilKt.safeDispose(timezoneDisposable);
		// Follows the same dispose-then-subscribe pattern as runGAIDUpdater; the timezone string
		// is captured and sent once the installation ID is known.
		timezoneDisposable = subscribeWhenInstallationFetched(() -> scheduleSendTimezone(timeZone));
	}

	@Override
	public void runUnreadContentJob() {
		// The immediate request uses KEEP with a 4-second exponential backoff. The delayed variant
		// is then scheduled under its own unique name, so both can be pending at the same time.
		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UnreadContentWork.class)
				.addTag("mobi.garlavel.jobs.work.UnreadContentWork")
				.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 4, TimeUnit.SECONDS)
				.build();
		WorkManager.getInstance(context).beginUniqueWork("mobi.garlavel.jobs.work.UnreadContentWork", ExistingWorkPolicy.KEEP, request).enqueue();
		enqueueDelayedUnreadContentWork();
	}

	@Override
	public void runVacuumRunner() {
		// Runs five minutes after scheduling; KEEP keeps an earlier pending request, so repeated
		// calls do not push the start further out.
		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(VacuumRunnerWork.class)
				.addTag("mobi.garlavel.jobs.work.VacuumRunnerWork")
				.setInitialDelay(FIVE_MINUTES_MILLIS, TimeUnit.MILLISECONDS)
				.build();

		WorkManager.getInstance(context).beginUniqueWork("mobi.garlavel.jobs.work.VacuumRunnerWork", ExistingWorkPolicy.KEEP, request).enqueue();
	}

	@Override
	public void safetyNetAttestation() {
		DisposeUtilKt.safeDispose(safetyNetDisposable);
		// Only one waiting subscription is kept; the work itself uses REPLACE, so a later enqueue
		// supersedes an attestation that is still pending.
		safetyNetDisposable = subscribeWhenInstallationFetched(this::enqueueSafetyNetWork);
	}

	private void schedulePushRegister(String pushToken, boolean executeSync, boolean forceRecreateStats) {
		enqueuePushRegisterWork(pushToken, executeSync, forceRecreateStats);
	}

	private void scheduleSendTimezone(String timezone) {
		enqueueSendTimezoneWork(timezone);
	}

	private void enqueuePushRegisterWork(String pushToken, boolean executeSync, boolean forceRecreateStats) {
		// Applies the network constraint from the feature flag and a one-minute exponential
		// backoff, with input data holding the token and the recreate-stats flag.
		OneTimeWorkRequest pushRegisterRequest = new OneTimeWorkRequest.Builder(PushRegisterWork.class)
				.setConstraints(buildConstraints())
				.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, ONE_MINUTE_MILLIS, TimeUnit.MILLISECONDS)
				.setInputData(PushRegisterWork.getPersistableBundle(pushToken, forceRecreateStats))
				.addTag("PushRegisterWork_TAG")
				.build();

		// Under KEEP, while an earlier request with this name is pending or running, this request
		// is dropped, including its token.
		Operation enqueue = WorkManager.getInstance(context)
				.enqueueUniqueWork("PushRegisterWork_TAG", ExistingWorkPolicy.KEEP, pushRegisterRequest);

		// Waiting is skipped on the main thread even when executeSync is set, so blocking happens
		// only on other threads.
		if (executeSync && !ThreadsUtils.isRunningOnMainThread()) {
			WorkRunnerUtils.safeWaitScheduled(enqueue, TEN_SECONDS_MILLIS, "PushRegisterWork_TAG");
		}
	}

	private void enqueueSendTimezoneWork(String timezone) {
		OneTimeWorkRequest sendTimezoneRequest = new OneTimeWorkRequest.Builder(SendTimezoneWork.class)
				.addTag("SendTimezoneWork")
				.setInputData(SendTimezoneWork.getPersistableBundle(timezone))
				.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, ONE_MINUTE_MILLIS, TimeUnit.MILLISECONDS)
				.build();

		// REPLACE keeps only the most recent timezone request pending.
		WorkManager.getInstance(context)
				.beginUniqueWork("SendTimezoneWork", ExistingWorkPolicy.REPLACE, sendTimezoneRequest).enqueue();
	}

	private void enqueueGaidUpdateWork() {
		// Exponential backoff from four minutes gives retry delays of about 4, 8 and then 16
		// minutes; KEEP ignores new requests while one is pending or running.
		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GAIDUpdateWork.class)
				.setConstraints(buildConstraints())
				.setBackoffCriteria(
						BackoffPolicy.EXPONENTIAL,
						FOUR_MINUTES_MILLIS,
						TimeUnit.MILLISECONDS
				)
				.addTag("GAIDUPdateWork_TAG")
				.build();

		WorkManager.getInstance(context)
				.beginUniqueWork(
						"GAIDUPdateWork_TAG",
						ExistingWorkPolicy.KEEP,
						request
				)
				.enqueue();
	}

	private void enqueueDelayedUnreadContentWork() {
		// Nothing is scheduled when the parameters are disabled; otherwise the start is delayed by
		// the configured minutes, so a value of 30 runs the work 30 minutes later.
		BackgroundUnreadDelayJobParams params = featuresHelper.getBackgroundUnreadDelayJobParams();
		if (!params.isEnabled()) {
			return;
		}
		long jobDelayInMin = params.getDelayTimeInMin();

		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UnreadContentWork.class)
				.addTag("mobi.garlavel.jobs.work.DelayedUnreadContentWork")
				.setInitialDelay(jobDelayInMin, TimeUnit.MINUTES)
				.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 4, TimeUnit.SECONDS)
				.build();
		// Under KEEP, a pending delayed request keeps its original start time, so calling
		// runUnreadContentJob again does not postpone it.
		WorkManager.getInstance(context)
				.beginUniqueWork("mobi.garlavel.jobs.work.DelayedUnreadContentWork", ExistingWorkPolicy.KEEP, request)
				.enqueue();
	}

	private void enqueueSafetyNetWork() {
		// Linear backoff adds 30 seconds per retry, giving waits of 30, 60 and then 90 seconds.
		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SafetyNetWork.class)
				.setConstraints(buildConstraints())
				.setBackoffCriteria(BackoffPolicy.LINEAR, THIRTY_SECONDS_MILLIS, TimeUnit.MILLISECONDS)
				.addTag("SafetyNetWork.TAG")
				.build();

		WorkManager.getInstance(context)
				.beginUniqueWork("SafetyNetWork.TAG", ExistingWorkPolicy.REPLACE, request)
				.enqueue();
	}

	private void enqueueAppStatusWork(List<AppStatusWork.StatusEvent> statusData, boolean immediately, boolean delayed) {
		// The events are saved before the request is built; the request itself carries no input
		// data.
		analyticsDataTransmitter.saveWorkData(statusData);
		OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(AppStatusWork.class)
				.setConstraints(buildConstraints())
				.addTag("mobi.garlavel.jobs.work.status.AppStatusWork.TAG");

		// Without immediately, the start is held for 30 seconds. KEEP then lets several calls
		// inside that window share one pending run, while each call has already saved its events.
		if (!immediately) {
			requestBuilder.setInitialDelay(THIRTY_SECONDS_MILLIS, TimeUnit.MILLISECONDS);
		}
		Operation enqueue = WorkManager.getInstance(context)
				.enqueueUniqueWork("mobi.garlavel.jobs.work.status.AppStatusWork.TAG", ExistingWorkPolicy.KEEP, requestBuilder.build());

		// when running on the calling thread, wait until the work is scheduled
		if (!delayed) {
			WorkRunnerUtils.safeWaitScheduled(enqueue, TEN_SECONDS_MILLIS, "mobi.garlavel.jobs.work.status.AppStatusWork.TAG");
		}
	}

	private Disposable subscribeWhenInstallationFetched(Runnable runnable) {
		// take(1) ends the subscription after the first installation ID, so the runnable runs at
		// most once per subscription and never runs if the stream never emits; the returned
		// Disposable cancels it before then.
		return installationManager.getFetchedInstallationRx()
				.take(1)
				.subscribe(id -> runRunnable(runnable, id));
	}

	private static void runRunnable(Runnable runnable, String installationId) throws Exception {
		runnable.run();
	}
}
