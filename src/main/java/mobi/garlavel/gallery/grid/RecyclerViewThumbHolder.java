package mobi.garlavel.gallery.grid;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;
import mobi.garlavel.gallery.thumb.ThumbProvider;

/**
 * Grid cell that shows the thumbnail of its item, loaded straight from the item's thumb URL.
 */
public class RecyclerViewThumbHolder<T extends ThumbProvider> extends RecyclerViewThumbHolderBase<T> {

    public RecyclerViewThumbHolder(@NonNull Fragment fragment, View itemView, RecyclerOnHolderClickListener onHolderClickListener) {
        super(fragment, itemView, onHolderClickListener);
    }
}
