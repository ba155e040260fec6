package explore.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a preview tile; taps go to [navigationAction].
 */
class ContentTilePreviewHolder(
    view: View,
    private val navigationAction: (String, Int) -> Unit
) : RecyclerView.ViewHolder(view)
