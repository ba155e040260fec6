// Stand-in for an interface of the sliding panel library's fork the app used, which the registry
// does not serve (it serves only the original library, without it): only the members the app's
// views implement.
package com.sothree.slidinguppanel;

/**
 * A child of the sliding panel that tells the panel whether a gesture belongs to the child: a pinch,
 * or a vertical scroll at x in the given direction.
 */
public interface ScrollableChild {

    boolean canBePinched();

    boolean canScrollVertically(int direction, int x, boolean scrollUp);
}
