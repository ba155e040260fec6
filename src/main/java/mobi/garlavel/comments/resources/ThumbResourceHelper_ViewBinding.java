/*
 * Sets a ThumbResourceHelper's mBaseIconCornersRadius to the base_icon_corners_rad dimension in
 * whole pixels. The View constructor forwards to the Context one, and unbind leaves the value in
 * place.
 */
package mobi.garlavel.comments.resources;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.garlavel.R;

/**
 * Binder class for {@link ThumbResourceHelper}
 */
public class ThumbResourceHelper_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public ThumbResourceHelper_ViewBinding(ThumbResourceHelper target, View view) {
        this(target, view.getContext());
    }

    @UiThread
    public ThumbResourceHelper_ViewBinding(ThumbResourceHelper target, Context context) {
        target.mBaseIconCornersRadius = context.getResources().getDimensionPixelSize(R.dimen.base_icon_corners_rad);
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
