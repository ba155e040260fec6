/*
 * Gallery item for a special page named by an ExtraType string, holding smile and unsmile flags
 * and a featuredShowedAt value. Smile and unsmile are offered only for the collective announcement
 * kind, yet the setters store flags for any kind, clearing the opposite flag when one is set true.
 * GalleryAdapterUtils.getExtraPosition finds these items by their ExtraType.
 */
package mobi.garlavel.gallery.adapter.data;

import android.text.TextUtils;

import mobi.garlavel.gallery.adapter.GalleryAdapterItemType;

public class GalleryAdapterExtraItem extends GalleryAdapterItem implements GalleryAdapterFakeSmileProvider {

    @ExtraType
    private String extraType;
    private boolean smiled;
    private boolean unsmiled;
    /**
     * Starts at 0 in both constructors until setFeaturedShowedAt replaces it.
     */
    private long featuredShowedAt;

    GalleryAdapterExtraItem(long id) {
        super(id, GalleryAdapterItemType.TYPE_EXTRA);
    }

    public GalleryAdapterExtraItem(@ExtraType String extraType) {
        super(GalleryAdapterItemType.TYPE_EXTRA);
        this.extraType = extraType;
        featuredShowedAt = 0;
    }

    void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public String getExtraType() {
        return extraType;
    }

    public long getFeaturedShowedAt() {
        return featuredShowedAt;
    }

    public void setFeaturedShowedAt(long featuredShowedAt) {
        this.featuredShowedAt = featuredShowedAt;
    }

    @Override
    public boolean isSmiled() {
        return smiled;
    }

    @Override
    public boolean isSupportedSmileUnsmile() {
        // A null extraType, as on an item built by id before setExtraType, gives false.
        return TextUtils.equals(extraType, ExtraType.COLLECTIVE_ANNOUNCEMENT);
    }

    @Override
    public boolean isUnsmiled() {
        return unsmiled;
    }

    @Override
    public void setSmiled(boolean smiled) {
        this.smiled = smiled;
        if (smiled && unsmiled) {
            unsmiled = false;
        }
    }

    @Override
    public void setUnsmiled(boolean unsmiled) {
        this.unsmiled = unsmiled;
        if (unsmiled && smiled) {
            smiled = false;
        }
    }

    /**
     * The allowed extra type strings; both getExtraType values and getExtraPosition arguments are
     * expected to be one of these.
     */
    public @interface ExtraType {
        String TOP_FOR_SUBSCRIBE = "TOP_FOR_SUBSCRIBE";
        String COLLECTIVE_ANNOUNCEMENT = "COLLECTIVE_ANNOUNCEMENT";
    }
}
