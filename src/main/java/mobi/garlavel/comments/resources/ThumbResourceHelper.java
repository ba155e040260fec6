package mobi.garlavel.comments.resources;

import android.content.Context;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

/**
 * Sizes used when thumbs of contents are shown beside comments.
 */
@ActivityScope
public class ThumbResourceHelper {
    protected int mBaseIconCornersRadius;

    @Inject
    public ThumbResourceHelper(Context context) {
        new ThumbResourceHelper_ViewBinding(this, context);
    }

    public int getBaseIconCornersRadius() {
        return mBaseIconCornersRadius;
    }
}
