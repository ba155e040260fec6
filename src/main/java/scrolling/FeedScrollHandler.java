package scrolling;

import adapter.GalleryAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import fling.WrapOnFlingListener;

/**
 * Follows the scrolls and flings of the gallery list.
 */
public interface FeedScrollHandler<T> extends WrapOnFlingListener.Listener {
    void attach(Fragment fragment);
    void detach();
    /** Pages scrolled over that are not counted as viewed. */
    int getOffset();
    void onScrollStateChanged(RecyclerView view, LinearLayoutManager layoutManager, GalleryAdapter adapter, int newState);
    void onScrolled(RecyclerView view, LinearLayoutManager layoutManager, GalleryAdapter adapter, int dx, int dy);
}
