package mobi.garlavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The plain behavior of a CoordinatorLayout child: it reacts to no sibling and no scroll, so a
 * view given it drops the behavior it had from its layout.
 */
public class DefaultBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public DefaultBehavior() {
        super();
    }

    public DefaultBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
