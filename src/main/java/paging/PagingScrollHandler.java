package paging;

import android.view.View;
import java.util.function.BooleanSupplier;

/**
 * Asks for the next or previous feed page when the gallery scrolls near an end.
 */
public interface PagingScrollHandler {
    void init(View root, Runnable loadNext, Runnable loadPrevious, BooleanSupplier isLoading);
    void setHasNext(boolean hasNext);
    void setHasPrev(boolean hasPrev);
    void refresh();
    void reset();
    void release();
}
