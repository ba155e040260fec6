package co.milavia.bricks.subscribe;

/**
 * An activity as a subscriber of its tasks.
 */
public interface ActivitySubscriber extends Subscriber {
}
