package co.milavia.bricks;

/**
 * Receives the failures of Assert or SoftAssert, once set with their init.
 */
public interface AssertDelegate {

	void onAssert(AssertionError error);
}
