/*
 * Registers the two-content tile with the adapter: items of type ExploreTwoContentItem are bound
 * by holders inflated from the explore_two_content_tile layout. The constructor's collaborators
 * are captured by the factory lambda and passed unchanged, together with the inflated view, to
 * each new ExploreTwoContentHolder, so every holder shares the same instances. The search view
 * model and ad config arrive as Provider objects and are not resolved here, so obtaining them is
 * left to the holder.
 */
package explore

import app.analytics.AnalyticsEventReporter
import android.view.View
import com.gnext.x.R
import explore.tabs.SearchViewModel
import grabber.TextGrabber
import explore.diller.Diller
import mobi.garlavel.app.Navigator
import deeplinks.DeeplinkNavigator
import explore.player.PlayerHolder
import transform.Transformer
import adapter.AdapterDelegate
import adapter.ViewHolderFactory
import config.AdConfig
import javax.inject.Provider

internal class ExploreTwoContentDelegate(
    playerHolder: PlayerHolder,
    diller: Diller,
    navigator: Navigator,
    tracker: AnalyticsEventReporter,
    deeplinkNavigator: DeeplinkNavigator,
    searchViewModelLazy: Provider<SearchViewModel>,
    viewModelLazy: Provider<AdConfig>,
    textGrabber: TextGrabber,
    transformer: Transformer
) : AdapterDelegate<ExploreTwoContentItem, ExploreTwoContentHolder>(
    ExploreTwoContentItem::class.java,
    ViewHolderFactory.create(R.layout.explore_two_content_tile) { view ->
        createHolder(
            playerHolder,
            diller,
            navigator,
            tracker,
            deeplinkNavigator,
            searchViewModelLazy,
            viewModelLazy,
            textGrabber,
            transformer,
            view
        )
    }
) {
    // createHolder lives in the companion because the superclass constructor argument cannot call
    // instance members of the object still being built.
    private companion object {
        /**
         * The argument order differs from the holder's constructor: the view moves from last to
         * first.
         */
        private fun createHolder(
            playerHolder: PlayerHolder,
            diller: Diller,
            navigator: Navigator,
            tracker: AnalyticsEventReporter,
            deeplinkNavigator: DeeplinkNavigator,
            searchViewModelLazy: Provider<SearchViewModel>,
            viewModelLazy: Provider<AdConfig>,
            textGrabber: TextGrabber,
            transformer: Transformer,
            view: View
        ) = ExploreTwoContentHolder(
            view,
            playerHolder,
            diller,
            navigator,
            tracker,
            deeplinkNavigator,
            searchViewModelLazy,
            viewModelLazy,
            textGrabber,
            transformer
        )
    }

}
