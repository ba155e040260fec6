/*
 * Supplies the loading row that the paginated comments list shows while more items load. It
 * inflates a progress layout into a bare holder, and binding does nothing because the row carries
 * no data.
 */
package mobi.garlavel.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.paginator.recycler.LoadingListItemCreator;

import mobi.garlavel.R;

public class NewCommentsPreloader implements LoadingListItemCreator {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so that its layout params are resolved.
        View view = layoutInflater.inflate(R.layout.new_comments_progress, parent, false);
        return new PreloaderHolder(view);
    }

    public class PreloaderHolder extends RecyclerView.ViewHolder {
        public PreloaderHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

}
