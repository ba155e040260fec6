package mobi.garlavel.search;

/**
 * A screen that shows the search over its content and hears when the search is done.
 */
public interface SearchEventsListener {

    void onSearchComplete();
}
