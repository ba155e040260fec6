package mobi.garlavel.gallery;

import mobi.garlavel.gallery.common.AdapterItem;

/**
 * A row of a feed adapter that holds one element of the feed; two rows are equal when their view
 * types and elements are equal.
 */
public class FeedAdapterItem<D> extends AdapterItem {

    public FeedAdapterItem(D item, int viewType) {
        super(item, viewType);
    }

    @SuppressWarnings("unchecked")
    public D getItem() {
        return (D) data;
    }
}
