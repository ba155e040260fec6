/*
 * Pairs a view type with an optional data object and compares by both, so adapters can find items
 * by value with indexOf or removeAll.
 */
package mobi.garlavel.gallery.common;

import androidx.annotation.Nullable;

@Deprecated
public class AdapterItem {

    public static final int TYPE_FEED = 0;

    public int viewType;
    @Nullable
    public Object data;

    public AdapterItem(@Nullable Object data) {
        this(data, TYPE_FEED);
    }

    public AdapterItem(@Nullable Object data, int viewType) {
        this.viewType = viewType;
        this.data = data;
    }

    public AdapterItem(int viewType) {
        this(null, viewType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a subclass instance never equals a plain AdapterItem, even when
        // the type and data are the same.
        if (o == null || getClass() != o.getClass()) return false;

        AdapterItem that = (AdapterItem) o;

        if (viewType != that.viewType) return false;
        return data != null ? data.equals(that.data) : that.data == null;

    }

    @Override
    public int hashCode() {
        // Consistent with equals: viewType 0 with null data hashes to 0.
        int result = viewType;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }
}
