package co.milavia.bricks.tasks;

/**
 * A subscriber that rest tasks deliver their responses to.
 */
public interface TaskTarget extends TaskSubscriber {
}
