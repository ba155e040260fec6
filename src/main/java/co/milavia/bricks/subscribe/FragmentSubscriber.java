package co.milavia.bricks.subscribe;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.extras.fragment.BaseFragment;
import co.milavia.bricks.tasks.TaskGroup;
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
	 * Whether a task of the given name is still running for this fragment.
	 */
	public boolean isRunningTask(String name) {
		return taskManager.isRunning(name);
	}

	/**
	 * The task group a dialog of this fragment watches (its progress follows these tasks).
	 */
	@NonNull
	public TaskGroup getDialogContext() {
		return taskManager;
	}

	/**
	 * Whether the fragment has its view now.
	 */
	public boolean isViewCreated() {
		return getView() != null;
	}

	/**
	 * The fragment may (true) or may no longer (false) create the child fragments it defers.
	 */
	/**
	 * Whether the task of this name, started by this fragment, is still running.
	 */
	public boolean isTaskRunning(String name) {
		return taskManager.isRunning(name);
	}

	protected void onReadyToCreateDeferredFragments(boolean readyToCreateDeferredFragments) {
	}

	/**
	 * The result of an activity this fragment started, passed on from onActivityResult.
	 */
	protected void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
	}

	/**
	 * The user visible hint changed; not called when it is set to the value it already has.
	 */
	protected void onUserVisibleHintChanged(boolean isVisibleToUser) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		boolean changed = getUserVisibleHint() != isVisibleToUser;
		super.setUserVisibleHint(isVisibleToUser);
		if (changed) {
			onUserVisibleHintChanged(isVisibleToUser);
		}
	}

	@Override
	public void onDestroy() {
		taskManager.cancelAll();
		super.onDestroy();
	}
}
