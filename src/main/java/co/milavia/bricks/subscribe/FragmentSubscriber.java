package co.milavia.bricks.subscribe;

import androidx.annotation.NonNull;

import co.milavia.bricks.extras.fragment.BaseFragment;
import co.milavia.bricks.tasks.TaskManager;

/**
 * A fragment as a subscriber of its tasks: it owns the tasks it starts, cancelling them when
 * destroyed.
 */
public abstract class FragmentSubscriber extends BaseFragment implements Subscriber {

	private final TaskManager taskManager = new TaskManager();

	@NonNull
	@Override
	public TaskManager getTaskManager() {
		return taskManager;
	}

	/**
	 * The fragment may (true) or may no longer (false) create the child fragments it defers.
	 */
	protected void onReadyToCreateDeferredFragments(boolean readyToCreateDeferredFragments) {
	}

	@Override
	public void onDestroy() {
		taskManager.cancelAll();
		super.onDestroy();
	}
}
