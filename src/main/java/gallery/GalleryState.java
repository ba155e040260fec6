package gallery;

/**
 * What the gallery screen shows: the loader while the feed loads, the content, or a report item.
 */
public enum GalleryState {
    LOADING_FEED,
    CONTENT,
    REPORT
}
