/*
 * Answers position and lookup queries about gallery items. Item data comes from the content list
 * held by GalleryItemsProvider, and the current position comes from GalleryContentData's central
 * position. View holders, the item count and extra element insertion come from a GalleryAdapter
 * that is set through attachAdapter. Holder lookups return null while no adapter is attached, but
 * getItemsCount and insertExtraElementItem dereference the adapter directly, so they need
 * attachAdapter to have run first.
 */
package mobi.garlavel.gallery.adapter;

import androidx.annotation.Nullable;

import co.milavia.bricks.SoftAssert;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import collections.CollectionUtils;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.limiter.PagerLimiter;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryItemsData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.base.GalleryItemHolder;

/**
 * Delegate for {@link GalleryAdapterItem} with position defenders
 */
@GalleryScope
public class GalleryAdapterItemsDelegate implements AdapterItemDelegate {

    private final GalleryItemsProvider itemsProvider;
    private final GalleryContentData contentData;
    private final PagerLimiter pagerLimiter;

    @Nullable
    private GalleryAdapter adapter;

    @Inject
    public GalleryAdapterItemsDelegate(
            GalleryItemsProvider itemsProvider,
            GalleryContentData contentData,
            PagerLimiter pagerLimiter) {
        this.itemsProvider = itemsProvider;
        this.contentData = contentData;
        this.pagerLimiter = pagerLimiter;
    }

    /**
     * Reads the list fresh on each call; if the provider has no items data, a soft failure is
     * reported and an empty list is returned, so callers see no items instead of an exception.
     */
    private List<GalleryAdapterItem> getContentItems() {
        GalleryItemsData itemsData = itemsProvider.getItemsData();
        if (itemsData == null) {
            SoftAssert.fail("itemsData is not attached to provider");
            return Collections.emptyList();
        }
        // getValue() is dereferenced unchecked, so the gallery items value must already hold a
        // result whenever itemsData exists.
        return itemsData.getGalleryItems().getValue().getContent();
    }

    @Nullable
    private GalleryItemHolder findHolderByPosition(int position) {
        if (adapter == null) {
            return null;
        }
        return adapter.getItemByPosition(position);
    }

    public void attachAdapter(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @Nullable
    public GalleryAdapterItem getAdapterItem(int position) {
        // A negative position or an empty list gives null with no report, while the two checks
        // below report a soft failure: with 5 items, position 5 fails the size check.
        if (position < 0 || getContentItems().size() <= 0) {
            return null;
        }
        if (position >= getContentItems().size()) {
            SoftAssert.fail("Incorrect position " + position + ", getItems().size() " + getContentItems().size());
            return null;
        }
        // Positions left of the pager limiter's left data border are refused; with a border of 2,
        // position 1 gives null even though it is inside the list.
        if (position < pagerLimiter.getGalleryPositionLimits().getLeftDataBorder()) {
            SoftAssert.fail("Position is out of limit");
            return null;
        }
        return getContentItems().get(position);
    }

    @Override
    @Nullable
    public GalleryAdapterContentItem getContentByPosition(int position) {
        return GalleryAdapterUtils.getContentByPosition(position, getContentItems());
    }

    @Override
    @Nullable
    public String getContentIdByPosition(int position) {
        return GalleryAdapterUtils.getContentIdByPosition(position, getContentItems());
    }

    @Override
    @Nullable
    public GalleryAdapterItem getCurrentAdapterItem() {
        return getAdapterItem(getCurrentPosition());
    }

    @Override
    public int getCurrentPosition() {
        // The central position may be unset; -1 then stands for no current item, which
        // getAdapterItem turns into null.
        Integer position = contentData.getGalleryCentralPosition().getValue();
        return position != null ? position : -1;
    }

    @Override
    @Nullable
    public GalleryItemHolder getCurrentViewItem() {
        return findHolderByPosition(getCurrentPosition());
    }

    /**
     * Counts from the attached adapter, not from the provider list that the other lookups search.
     */
    @Override
    public int getItemsCount() {
        return adapter.getCount();
    }

    @Override
    public int getPositionByContentId(String id) {
        return GalleryAdapterUtils.getPositionByContentId(id, getContentItems());
    }

    @Override
    public int getPositionByItemId(long id) {
        return GalleryAdapterUtils.getPositionByAdapterId(id, getContentItems());
    }

    @Override
    public int getPositionByViewItem(GalleryItemHolder holder) {
        // Matches the holder's gallery item id against the items' ids, so a holder whose item is
        // no longer in the list gives -1.
        return getPositionByItemId(holder.getGalleryItemId());
    }

    @Override
    public List<GalleryItemHolder> getVisibleHolders() {
        // Only the current holder counts as visible, so the result has zero or one element.
        GalleryItemHolder currentViewItem = getCurrentViewItem();
        if (currentViewItem == null) {
            return Collections.emptyList();
        }
        return CollectionUtils.listOf(currentViewItem);
    }

    @Override
    public void insertExtraElementItem(int position, GalleryAdapterExtraElementItem extraElement) {
        adapter.insertExtraElementItem(position, extraElement);
    }

    @Nullable
    @Override
    public GalleryItemHolder getViewItemByPosition(int position) {
        return findHolderByPosition(position);
    }
}
