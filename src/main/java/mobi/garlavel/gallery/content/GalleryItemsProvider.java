package mobi.garlavel.gallery.content;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;

/**
 * Gives the gallery's controllers the items the gallery shows, once the gallery has attached its
 * items data; null before that and after detach.
 */
@GalleryScope
public class GalleryItemsProvider {

    @Nullable
    private GalleryItemsData itemsData;

    @Inject
    public GalleryItemsProvider() {
    }

    @Nullable
    public GalleryItemsData getItemsData() {
        return itemsData;
    }

    public void attach(GalleryItemsData itemsData) {
        this.itemsData = itemsData;
    }

    public void detach() {
        this.itemsData = null;
    }
}
