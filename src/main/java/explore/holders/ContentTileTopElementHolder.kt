package explore.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import explore.diller.Diller
import explore.player.PlayerHolder

/**
 * Holds the top element tile, which plays through the shared [playerHolder]; taps go to
 * [navigationAction].
 */
class ContentTileTopElementHolder(
    view: View,
    private val playerHolder: PlayerHolder,
    private val diller: Diller,
    private val navigationAction: (String, Int) -> Unit
) : RecyclerView.ViewHolder(view)
