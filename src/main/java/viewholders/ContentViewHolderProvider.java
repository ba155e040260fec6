package viewholders;

import android.view.View;
import androidx.annotation.NonNull;
import holders.ContentViewHolder;

/**
 * Gives the content holder of a gallery page view.
 */
public interface ContentViewHolderProvider {
    @NonNull
    ContentViewHolder getViewHolder(@NonNull View view);
}
