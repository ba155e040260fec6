/*
 * Builds a WorkManager configuration, initializes WorkManager with it, and returns the
 * WorkManager-backed job runner.
 */
package mobi.garlavel.jobs.configuration;

import android.content.Context;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import co.milavia.bricks.extras.threads.BricksExecutors;

import javax.inject.Inject;
import javax.inject.Provider;

import mobi.garlavel.jobs.runner.JobRunner;
import mobi.garlavel.jobs.runner.WorkRunner;

public class WorkManagerConfigurator extends JobConfigurator {

	private final Provider<WorkRunner> workRunnerProvider;

	@Inject
	public WorkManagerConfigurator(Context context, Provider<WorkRunner> workRunnerProvider) {
		super(context);
		this.workRunnerProvider = workRunnerProvider;
	}

	@Override
	public JobRunner configurate() {
		Configuration.Builder builder = new Configuration.Builder();
		builder.setExecutor(BricksExecutors.DISK_THREAD_POOL_EXECUTOR);
		builder.setMinimumLoggingLevel(Log.DEBUG);
		// WorkManager.initialize may run only once per process and a second call throws, so
		// configurate must be called once, before any WorkRunner method reaches
		// WorkManager.getInstance.
		WorkManager.initialize(context, builder.build());
		return workRunnerProvider.get();
	}
}
