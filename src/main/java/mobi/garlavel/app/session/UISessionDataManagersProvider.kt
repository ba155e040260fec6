/*
 * Gathers the listeners that receive session start and end events into one list, in a fixed order.
 */
package mobi.garlavel.app.session

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.interstitial.InterstitialOnStartManager
import mobi.garlavel.terms.model.UserUISessionDataManager
import mobi.garlavel.terms.model.UserUISessionStorage

class UISessionDataManagersProvider @Inject constructor(
    private val elementsUISessionDataManager: ElementsUISessionDataManager,
    private val userUISessionStorage: UserUISessionStorage,
    private val interstitialOnStartManager: Lazy<InterstitialOnStartManager>,
    private val userUISessionDataManager: UserUISessionDataManager,
) {
    /**
     * Lazy.get() builds the InterstitialOnStartManager on the first call only; each call returns a
     * new list, and its order is the order in which the managers are notified.
     */
    fun provideSessionDataManagers(): List<UISessionDataManager> = listOf(
        elementsUISessionDataManager,
        userUISessionDataManager,
        userUISessionStorage,
        interstitialOnStartManager.get(),
    )
}
