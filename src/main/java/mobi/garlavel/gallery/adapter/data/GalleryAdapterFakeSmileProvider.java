package mobi.garlavel.gallery.adapter.data;

/**
 * A gallery page that is not user content (an ad, an extra or a project element page) but keeps
 * its own smile and unsmile state, so the bottom panel can show it like content.
 */
public interface GalleryAdapterFakeSmileProvider {

    boolean isSmiled();

    boolean isUnsmiled();

    void setSmiled(boolean smiled);

    void setUnsmiled(boolean unsmiled);

    /**
     * Whether the page takes smiles and unsmiles at all.
     */
    boolean isSupportedSmileUnsmile();
}
