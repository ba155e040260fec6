package mobi.garlavel.search.explore;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item of the explore screen's channel previews.
 */
public abstract class AbstractPreviewItemHolder extends RecyclerView.ViewHolder {

    public AbstractPreviewItemHolder(@NonNull View itemView) {
        super(itemView);
    }
}
