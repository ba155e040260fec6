/*
 * Supplies RecyclerView holders for a progress row. Each holder wraps a newly inflated progress
 * layout and needs no binding.
 */
package comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import xc.ViewHolderFactory;

/**
 * Creates view holders that display progress in the new comments feed
 */
public class CommentsProgressAdapter implements ViewHolderFactory {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the item to the RecyclerView, while parent still supplies
        // the layout params.
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_comments_progress, parent, false);
        return new ProgressViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View view) {
            super(view);
        }
    }
}
