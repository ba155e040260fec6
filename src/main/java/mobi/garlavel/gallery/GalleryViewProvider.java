package mobi.garlavel.gallery;

import android.app.Activity;
import android.view.View;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

/**
 * Gives the overlays of the gallery (intros, the ban popup) the view they are laid over: the
 * content view of the activity.
 */
@ActivityScope
public class GalleryViewProvider {

    private final Activity activity;

    @Inject
    public GalleryViewProvider(Activity activity) {
        this.activity = activity;
    }

    public View getContentView() {
        return activity.findViewById(android.R.id.content);
    }
}
