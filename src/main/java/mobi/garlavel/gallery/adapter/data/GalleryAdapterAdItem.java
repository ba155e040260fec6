/*
 * Gallery item for a native ad slot, holding the ad's recycler position and smile and unsmile
 * flags. The position is set at construction, replaced by setAdPosition or setAdRecyclerPosition,
 * or shifted by complementAdPoistion; getAdPosition and getAdRecyclerPosition both read the same
 * field.
 */
package mobi.garlavel.gallery.adapter.data;

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdRecyclerItem;
import mobi.garlavel.gallery.adapter.GalleryAdapterItemType;

public class GalleryAdapterAdItem extends GalleryAdapterItem implements GalleryAdapterFakeSmileProvider, NativeAdRecyclerItem {

    private int adPosition;
    private boolean unsmiled;
    private boolean smiled;

    /**
     * Built by id for GalleryAdapterItemMapper; adPosition stays 0 until it is set.
     */
    GalleryAdapterAdItem(long id) {
        super(id, GalleryAdapterItemType.TYPE_AD);
    }

    public GalleryAdapterAdItem(int adRecyclerPosition) {
        super(GalleryAdapterItemType.TYPE_AD);
        adPosition = adRecyclerPosition;
    }

    void setAdPosition(final int adPosition) {
        this.adPosition = adPosition;
    }

    public void complementAdPoistion(int pos) {
        // Adds an offset rather than replacing: position 4 shifted by 2 becomes 6, and a negative
        // offset moves it left.
        this.adPosition += pos;
    }

    public int getAdPosition() {
        return adPosition;
    }

    @Override
    public int getAdRecyclerPosition() {
        return adPosition;
    }

    @Override
    public boolean isSmiled() {
        return smiled;
    }

    @Override
    public boolean isSupportedSmileUnsmile() {
        return true;
    }

    @Override
    public boolean isUnsmiled() {
        return unsmiled;
    }

    public void setAdRecyclerPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    @Override
    public void setSmiled(boolean smiled) {
        this.smiled = smiled;
        // Smiled and unsmiled are kept exclusive: setting one true clears the other, while setting
        // one false leaves the other as it was.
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
}
