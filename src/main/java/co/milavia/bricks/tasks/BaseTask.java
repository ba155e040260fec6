package co.milavia.bricks.tasks;

import java.util.concurrent.Executor;

/**
 * A task run on behalf of an owner, kept in the owner's manager while it runs.
 */
public abstract class BaseTask<T extends TaskOwner, Params, Progress, Result> extends Task<T, Params, Progress, Result> {

	public BaseTask(T owner, String name) {
		super(owner, name);
	}

	public BaseTask(T owner, String name, Executor executor) {
		super(owner, name, executor);
	}
}
