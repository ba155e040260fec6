package mobi.garlavel.gallery_new;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.gallery.TrackingValueProvider;

/**
 * The analytics place of a new gallery screen, read from the gallery fragment: where it was opened
 * from, its feed source as the category, and its feed extra as the value.
 */
public class NewGalleryTrackingValueProvider implements TrackingValueProvider {

    private final NewGalleryFragment galleryFragment;

    @Inject
    public NewGalleryTrackingValueProvider(NewGalleryFragment galleryFragment) {
        this.galleryFragment = galleryFragment;
    }

    @NonNull
    @Override
    public String getFromParam() {
        return galleryFragment.getFromParam();
    }

    @NonNull
    @Override
    public String getCategory() {
        return galleryFragment.getFeedSourceName();
    }

    @Nullable
    @Override
    public String getValue() {
        return galleryFragment.getFeedExtra();
    }
}
