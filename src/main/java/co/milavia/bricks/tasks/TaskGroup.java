package co.milavia.bricks.tasks;

/**
 * Running tasks known by name. A name may be shared by several tasks.
 */
public interface TaskGroup {

	/**
	 * True while a task of any of the names runs; with no names, while any task runs.
	 */
	boolean isRunning(String... names);

	/**
	 * Cancels the tasks of the names; with no names, every task.
	 */
	void cancel(String... names);

	void addListener(Listener listener);

	void removeListener(Listener listener);

	interface Listener {
		/**
		 * A task of the group ended: it succeeded, failed or was cancelled.
		 */
		void onTaskFinished(String name);
	}
}
