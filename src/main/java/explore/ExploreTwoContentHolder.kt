package explore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEventReporter
import config.AdConfig
import deeplinks.DeeplinkNavigator
import explore.diller.Diller
import explore.player.PlayerHolder
import explore.tabs.SearchViewModel
import grabber.TextGrabber
import javax.inject.Provider
import mobi.garlavel.app.Navigator
import transform.Transformer

/**
 * Holds one explore two content tile, with the dependencies ExploreTwoContentDelegate hands on.
 */
internal class ExploreTwoContentHolder(
    view: View,
    private val playerHolder: PlayerHolder,
    private val diller: Diller,
    private val navigator: Navigator,
    private val tracker: AnalyticsEventReporter,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val searchViewModelLazy: Provider<SearchViewModel>,
    private val viewModelLazy: Provider<AdConfig>,
    private val textGrabber: TextGrabber,
    private val transformer: Transformer
) : RecyclerView.ViewHolder(view)
