/*
 * Connects NewGalleryFragment's view fields to views in the fragment layout. The constructor calls
 * the toolbar parent binding first, then looks up four required views by id with a type check, and
 * reads the platform's long animation time into an int field. unbind() clears the four view fields
 * before calling the parent's unbind. A second call fails instead of running silently.
 */
package mobi.garlavel.gallery_new;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class NewGalleryFragment_ViewBinding extends ToolbarFragment_ViewBinding {
    private NewGalleryFragment target;

    @UiThread
    public NewGalleryFragment_ViewBinding(NewGalleryFragment target, View source) {
        // The parent binding runs before this class's own lookups, so toolbar fields are already
        // bound when these are set.
        super(target, source);
        this.target = target;

        target.mContentCoordinator = Utils.findRequiredViewAsType(source, R.id.contentCoordinator, "field 'mContentCoordinator'", CoordinatorLayout.class);
        target.mOverlayAnimationSubtitleText = Utils.findRequiredViewAsType(source, R.id.overlay_animation_subtitle, "field 'mOverlayAnimationSubtitleText'", TextView.class);
        // This id comes from a different R class than the other lookups, so the sliding panel must
        // exist in whichever layout defines that id.
        target.mBottomSlidingLayout = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.slidingLayoutUp, "field 'mBottomSlidingLayout'", SlidingUpPanelLayout.class);
        target.mGalleryLoader = Utils.findRequiredViewAsType(source, R.id.galleryLoader, "field 'mGalleryLoader'", DelayedProgressBar.class);
        // Holds an integer duration, not a view, so unbind() has nothing to release for this
        // field.
        target.mCommentsKeyboardDelay = source.getContext().getResources().getInteger(android.R.integer.config_longAnimTime);
    }

    @Override
    public void unbind() {
        NewGalleryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what lets a repeated unbind() hit the exception above.
        this.target = null;

        target.mContentCoordinator = null;
        target.mOverlayAnimationSubtitleText = null;
        target.mBottomSlidingLayout = null;
        target.mGalleryLoader = null;

        super.unbind();
    }
}
