package mobi.garlavel.gallery;

/**
 * Hears the pages of the gallery pager move while a page is being swiped.
 */
public interface PageTransformListener {

    /**
     * The page at position moved; positionOffsetPixels is its offset as a share of the page
     * (0 in place, 1 gone).
     */
    void onPageScrollOffsetChanged(int position, float positionOffsetPixels);
}
