package mobi.garlavel.jobs.runner;

import co.milavia.bricks.extras.threads.BricksExecutors;

import java.util.List;
import java.util.concurrent.Executor;

import mobi.garlavel.jobs.work.status.AppStatusWork;

/** Generic class for running background jobs. */
public abstract class JobRunner {

	/**
	 * Each runner instance creates its own executor when it is constructed. Subclasses can reach
	 * it only through executeTask.
	 */
	private final Executor executor = BricksExecutors.createExecutor("JobRunnerExecutor", 1, 1, 32);

	protected JobRunner() {}

	/**
	 * Cancels job that runs after in-app purchase
	 */
	public abstract void cancelInAppTransactionJob();

	/**
	 * Cancels background media cache cleanup job
	 */
	public abstract void cancelMediaCacheClearJob();

	/**
	 * Cancels the unread content jobs.
	 */
	public abstract void cancelUnreadJobs();

	/**
	 * Cancels the database vacuum job.
	 */
	public abstract void cancelVacuumRunner();

	/**
	 * Refresh the app job.
	 */
	public abstract void runAppRefresh();

	/**
	 * Checks native crashes.
	 */
	public abstract void runCheckNativeCrashes();

	/**
	 * Send debug notification with some optional delay
	 */
	public abstract void runDebugNotification(boolean delayed);

	/**
	 * Schedules the GAID update job.
	 */
	public abstract void runGAIDUpdater();

	/**
	 * Do something on background after in-app.
	 */
	public abstract void runInAppBackendTransaction(String extra);

	/**
	 * Background media cache cleanup job.
	 */
	public abstract void runMediaCacheClearJob();

	/**
	 * Schedules push registration.
	 */
	public abstract void runPushRegisterJob(String token, boolean executeSync, boolean forceRecreateStats);

	/**
	 * Runs one-time job that clears the Realm cache, unless it was already cleared.
	 */
	public abstract void runRealmCacheClearingJob();

	/**
	 * Sends the timezone.
	 */
	public abstract void runSendTimezoneJob(String timeZone);

	/**
	 * Schedules the unread content job and, if enabled, its delayed variant.
	 */
	public abstract void runUnreadContentJob();

	/**
	 * Schedules the database vacuum job with a delay.
	 */
	public abstract void runVacuumRunner();

	/**
	 * Attestation safety net job.
	 */
	public abstract void safetyNetAttestation();

	/**
	 * Saves status events and schedules the app status work
	 */
	public abstract void sendStatsData(List<AppStatusWork.StatusEvent> bundles, boolean immediately, boolean delayed);

	/**
	 * This is the only way to hand work to the executor. The caller gets no result and no
	 * completion signal back.
	 */
	protected final void executeTask(Runnable task) {
		executor.execute(task);
	}
}
