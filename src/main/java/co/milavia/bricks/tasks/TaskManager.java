package co.milavia.bricks.tasks;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tasks of one owner. Tasks register when they start and leave when they end; all calls are
 * made on the main thread.
 */
public class TaskManager implements TaskGroup {

	private final List<Task<?, ?, ?, ?>> tasks = new ArrayList<>();
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@MainThread
	void register(Task<?, ?, ?, ?> task) {
		tasks.add(task);
	}

	@MainThread
	void unregister(Task<?, ?, ?, ?> task) {
		if (tasks.remove(task)) {
			for (Listener listener : listeners) {
				listener.onTaskFinished(task.getName());
			}
		}
	}

	@Override
	public boolean isRunning(String... names) {
		for (Task<?, ?, ?, ?> task : tasks) {
			if (matches(task, names)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void cancel(String... names) {
		for (Task<?, ?, ?, ?> task : new ArrayList<>(tasks)) {
			if (matches(task, names)) {
				task.cancel();
			}
		}
	}

	/**
	 * Cancels every task, as the owner goes away.
	 */
	public void cancelAll() {
		cancel();
	}

	@Override
	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	private static boolean matches(Task<?, ?, ?, ?> task, String... names) {
		if (names == null || names.length == 0) {
			return true;
		}
		for (String name : names) {
			if (name != null && name.equals(task.getName())) {
				return true;
			}
		}
		return false;
	}
}
