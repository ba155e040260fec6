package mobi.garlavel.jobs.configuration;

import android.content.Context;

import mobi.garlavel.jobs.runner.JobRunner;

/**
 * Sets up the background jobs engine and gives the runner that schedules the app's jobs on it.
 */
public abstract class JobConfigurator {

	protected final Context context;

	protected JobConfigurator(Context context) {
		this.context = context;
	}

	public abstract JobRunner configurate();
}
