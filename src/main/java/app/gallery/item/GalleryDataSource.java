/*
 * Gives access to a list of gallery items by index, id or type, and replaces the item at an index
 * with an extra-element item. It extends ItemList with GalleryItem as the element type.
 */
package app.gallery.item;

import java.util.List;

import galleryitems.GalleryItem;

import itemlists.ItemList;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

public interface GalleryDataSource extends ItemList<GalleryItem> {
    int getCount();

    ContentGalleryItem getContentItem(int i);

    GalleryAdapterItem getGalleryItem(int i);

    @Override
    GalleryItem getItem(int i);

    String getItemType(int i);

    List<GalleryItem> getItems();

    int indexOfId(long id);

    int indexOfType(String type);

    void replaceItem(int i, ExtraElementGalleryItem extraElementGalleryItem);
}
