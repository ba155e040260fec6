package co.milavia.bricks.subscribe;

import co.milavia.bricks.tasks.TaskOwner;
import co.milavia.bricks.tasks.TaskTarget;

import targets.RestTarget;

/**
 * A screen (activity or fragment) that starts tasks and receives their results.
 */
public interface Subscriber extends TaskOwner, TaskTarget, RestTarget {
}
