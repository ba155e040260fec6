/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to
 * CoordinatorLayout, so the layout can be created in code, inflated from XML with attributes, or
 * given a default style attribute.
 */
package co.milavia.bricks.extras.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The app's coordinator layout, base of its content layouts.
 */
public class CoordinatorLayoutEx extends CoordinatorLayout {

	public CoordinatorLayoutEx(@NonNull Context context) {
		super(context);
	}

	public CoordinatorLayoutEx(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public CoordinatorLayoutEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
