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
    private final Context context;
    private ThumbResourceHelper_ViewBinding binding;

    @Inject
    public ThumbResourceHelper(Context context) {
        this.context = context;
        new ThumbResourceHelper_ViewBinding(this, context);
    }

    /**
     * Reads the sizes again (for the current configuration) until unbind.
     */
    public void bind() {
        binding = new ThumbResourceHelper_ViewBinding(this, context);
    }

    public void unbind() {
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    public int getBaseIconCornersRadius() {
        return mBaseIconCornersRadius;
    }
}
