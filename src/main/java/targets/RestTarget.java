package targets;

import co.milavia.bricks.tasks.TaskTarget;

/**
 * A screen that REST calls report to: the target a RestCallback gets back with each response.
 */
public interface RestTarget extends TaskTarget {
}
