package feed;

import androidx.fragment.app.Fragment;

/**
 * Moves the gallery pager to a feed position.
 */
public interface FeedPager {
    void attach(Fragment fragment);
    void detach();
    void moveTo(int position);
}
