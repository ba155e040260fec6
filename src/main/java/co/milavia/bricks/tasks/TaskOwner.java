package co.milavia.bricks.tasks;

import androidx.annotation.Nullable;

/**
 * A subscriber that keeps the tasks it starts in a manager, so they can be watched and are
 * cancelled together when the owner goes away.
 */
public interface TaskOwner extends TaskSubscriber {

	@Nullable
	TaskManager getTaskManager();
}
