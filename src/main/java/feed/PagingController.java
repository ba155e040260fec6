package feed;

/**
 * Told when a further feed page was loaded.
 */
public interface PagingController {
    void onPageLoaded(int currentPosition);
}
