package co.milavia.bricks.tasks;

/**
 * An object a task reports to: its callbacks get the subscriber back, on the main thread.
 */
public interface TaskSubscriber {
}
