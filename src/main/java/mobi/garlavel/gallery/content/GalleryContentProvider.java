package mobi.garlavel.gallery.content;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

/**
 * Gives activity-wide controllers (the banner among them) the content data of the gallery shown
 * now: the gallery attaches its data while it is shown; null when no gallery is shown.
 */
@ActivityScope
public class GalleryContentProvider {

    @Nullable
    private GalleryContentData currentData;

    @Inject
    public GalleryContentProvider() {
    }

    @Nullable
    public GalleryContentData getCurrentData() {
        return currentData;
    }

    public void attach(GalleryContentData contentData) {
        currentData = contentData;
    }

    /**
     * Only the data attached now is dropped, so a gallery going away can't clear the data of the
     * gallery that replaced it.
     */
    public void detach(GalleryContentData contentData) {
        if (currentData == contentData) {
            currentData = null;
        }
    }
}
