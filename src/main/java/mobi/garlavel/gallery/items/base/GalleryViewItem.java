package mobi.garlavel.gallery.items.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import co.milavia.bricks.extras.fragment.BaseFragment;

/**
 * A gallery page controller: it names the layout of its page, is bound to an inflated page view
 * with attach and released with detach, and keeps its own state across recreation. A holder gives
 * it its arguments before each attach.
 */
public interface GalleryViewItem extends GalleryItemHolder {

    @LayoutRes
    int getLayoutId();

    void attach(View view);

    void detach();

    void setArgs(@Nullable Bundle args);

    void saveState(Bundle outState);

    void restoreState(@Nullable Bundle savedInstanceState);

    void setHolder(@Nullable BaseFragment holder);
}
