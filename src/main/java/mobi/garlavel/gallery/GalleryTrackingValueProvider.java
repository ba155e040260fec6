package mobi.garlavel.gallery;

/**
 * The analytics place (from, category, value) of the gallery shown now.
 */
public interface GalleryTrackingValueProvider extends TrackingValueProvider {
}
