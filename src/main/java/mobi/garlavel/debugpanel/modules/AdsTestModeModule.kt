/*
 * A debug panel module that lets the user turn ad test mode on or off for banners and native ads,
 * both overall and for each ad network, and then stores those choices. onCreateView inflates the
 * layout and builds a ViewHolder. The holder's init creates one switcher row per network, hands
 * the rows to the test mode change controller, and subscribes a listener that switches rows on
 * when an ad id is chosen. Between onStart and onStop the module follows the disable-ads-panel
 * observable and re-applies the state of the two main switchers. save copies every switcher state
 * back into the test mode manager, so it needs a live view holder; onClosed unbinds the holder and
 * drops it.
 */
package mobi.garlavel.debugpanel.modules

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import butterknife.BindView
import butterknife.OnClick
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.debugpanel.ads.AdsIdChoiceNotifier
import mobi.garlavel.debugpanel.ads.DebugMopubManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.ads.ITestModeChangeController
import mobi.garlavel.debugpanel.ads.MopubNamedId
import mobi.garlavel.debugpanel.ads.TestModeBannerAdNetwork
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.debugpanel.ads.TestModeNativeAdNetwork
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.util.viewholder.safeUnbind
import mobi.garlavel.view.settings.SettingsItemLayout

class AdsTestModeModule(private val testModeMopubManager: TestModeMopubManager,
                        private val testModeChangeController: ITestModeChangeController,
                        private val adsIdChoiceNotifier: AdsIdChoiceNotifier,
                        private val disableAdsPanelStateController: DisableAdsPanelStateController,
                        private val debugMopubManager: DebugMopubManager) : GarlaVelDebugModule() {
    /**
     * Holds only the disable-panel subscription. It is emptied with clear in onStop, which leaves
     * it reusable for the next onStart.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null before onCreateView and after onClosed. The disable-panel callback checks for null,
     * while save assumes the holder exists and throws if called without a view.
     */
    private var viewHolder: ViewHolder? = null

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup): View {
        val rootView = layoutInflater.inflate(R.layout.dp_ad_test_mode_customization_module, container, false)
        viewHolder = ViewHolder(rootView, layoutInflater, testModeChangeController, debugMopubManager, container, testModeMopubManager, adsIdChoiceNotifier)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Each emitted value re-applies the enabled and visible state of both sections. The
        // callback goes through the companion helper, which does nothing once the view is gone.
        disableAdsPanelStateController.disableAdsPanelStateObservable
            .subscribe { disabled: Boolean ->
                onDisableAdsPanelStateChanged(this, disabled)
            }
            .addToDisposable(disposables)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onClosed() {
        super.onClosed()
        // Unbinding unsubscribes the id-choice listener and empties both switcher maps. Clearing
        // the reference afterwards makes later disable-panel callbacks skip the view.
        viewHolder.safeUnbind()
        viewHolder = null
    }

    /**
     * Saves the two main switches first, then one state per network the manager lists. A network
     * without a row is saved as false by the holder getters.
     */
    override fun save() {
        super.save()
        testModeMopubManager.also { manager ->
            manager.setBannersTestModeState(viewHolder!!.bannerTestModeSwitcher.switchState)
            manager.setNativeTestModeState(viewHolder!!.nativeTestModeSwitcher.switchState)
            manager.bannerTestModeNetworks
                .forEach { manager.setBannerAdNetworkTestModeState(it, viewHolder!!.getBannerTestNetworkState(it)) }
            manager.nativeTestModeNetworks
                .forEach { manager.setNativeAdNetworkTestModeState(it, viewHolder!!.getNativeTestNetworkState(it)) }
        }
    }

    /**
     * Owns the switcher views and wires them to the controller and the id notifier for the
     * lifetime of one inflated layout.
     */
    protected class ViewHolder(rootView: View, inflater: LayoutInflater,
                               testModeChangeController: ITestModeChangeController,
                               private val debugMopubManager: DebugMopubManager,
                               private val parent: ViewGroup,
                               private val testModeMopubManager: TestModeMopubManager,
                               private val adsIdChoiceNotifier: AdsIdChoiceNotifier) : BaseControllerViewHolder(rootView) {
        @BindView(R.id.bannerTestModeSwitcher)
        lateinit var bannerTestModeSwitcher: SettingsItemLayout

        @BindView(R.id.nativeTestModeSwitcher)
        lateinit var nativeTestModeSwitcher: SettingsItemLayout

        @BindView(R.id.bannerTestModeContainer)
        lateinit var bannerTestModeContainer: LinearLayout

        @BindView(R.id.nativeTestModeContainer)
        lateinit var nativeTestModeContainer: LinearLayout

        /**
         * These maps are filled in init. They are shared by reference with the id-choice listener
         * and the change controller, so clearing them in unbind empties them for both.
         */
        private val bannerSwitchers: MutableMap<TestModeBannerAdNetwork, SettingsItemLayout> = ArrayMap()
        private val nativeSwitchers: MutableMap<TestModeNativeAdNetwork, SettingsItemLayout> = ArrayMap()
        private val adsIdChoiceListener: AdsIdChoiceNotifier.AdsIdChoiceListener

        @OnClick(R.id.bannerTestModeSwitcher, R.id.nativeTestModeSwitcher)
        protected fun onBaseSwitcherClick(switcher: View) {
            // Click events for the two main switchers are told apart by comparing the clicked view
            // with the bound views.
            when (switcher) {
                bannerTestModeSwitcher -> toggleSwitcher(bannerTestModeSwitcher, bannerTestModeContainer)
                nativeTestModeSwitcher -> toggleSwitcher(nativeTestModeSwitcher, nativeTestModeContainer)
            }
        }

        private fun toggleSwitcher(switcherView: SettingsItemLayout, containerView: View) {
            // Starting the transition before the state and visibility change animates the network
            // container as it appears or disappears.
            TransitionManager.beginDelayedTransition(parent)
            switcherView.changeSwitcherState()
            // The container is shown only when the switcher is on after the toggle. For example,
            // toggling from off to on shows it.
            containerView.visibility = if (switcherView.switchState) View.VISIBLE else View.GONE
        }

        private fun addBannerSwitchers(layoutInflater: LayoutInflater, container: ViewGroup) {
            testModeMopubManager.bannerTestModeNetworks
                .forEach {
                    // The row is inflated without a parent, so container.addView supplies its
                    // layout params. Each row starts from the stored per-network state.
                    val adNetworkView = layoutInflater.inflate(R.layout.dp_test_mode_switcher_item, null) as SettingsItemLayout
                    adNetworkView.mainText = it.title
                    adNetworkView.switcherState = testModeMopubManager.isBannerAdNetworkInTestMode(it)
                    adNetworkView.setOnClickListener { clickedSwitcher: View -> onBannerSwitcherClick(adNetworkView, clickedSwitcher) }
                    container.addView(adNetworkView)
                    bannerSwitchers[it] = adNetworkView
                }
        }

        private fun addNativeSwitchers(layoutInflater: LayoutInflater, container: ViewGroup) {
            testModeMopubManager.nativeTestModeNetworks
                .forEach {
                    val adNetworkView = layoutInflater.inflate(R.layout.dp_test_mode_switcher_item, null) as SettingsItemLayout
                    adNetworkView.mainText = it.title
                    adNetworkView.switcherState = testModeMopubManager.isNativeAdNetworkInTestMode(it)
                    adNetworkView.setOnClickListener { clickedSwitcher: View -> onNativeSwitcherClick(adNetworkView, clickedSwitcher) }
                    container.addView(adNetworkView)
                    nativeSwitchers[it] = adNetworkView
                }
        }

        /**
         * Falls back to false when the network has no row, for example after unbind has cleared
         * the map.
         */
        fun getBannerTestNetworkState(adNetwork: TestModeBannerAdNetwork) = bannerSwitchers[adNetwork]?.switchState
            ?: false

        fun getNativeTestNetworkState(adNetwork: TestModeNativeAdNetwork) = nativeSwitchers[adNetwork]?.switchState
            ?: false

        override fun unbind() {
            super.unbind()
            adsIdChoiceNotifier.unsubscribe(adsIdChoiceListener)
            bannerSwitchers.clear()
            nativeSwitchers.clear()
        }

        fun updateEnableState(disabled: Boolean) {
            bannerTestModeSwitcher.apply {
                // The main switch is turned on only when the panel is not disabled and the manager
                // has banner test mode stored as enabled. For example, disabled=true gives switch
                // off, not clickable, container hidden; disabled=false with stored true gives
                // switch on and container shown. Any unsaved toggle of the main switch is replaced
                // by the stored state.
                val enable = !disabled && testModeMopubManager.isBannersTestModeEnabled
                switcherState = enable
                isEnabled = !disabled
                bannerTestModeContainer.visibility = if (enable) View.VISIBLE else View.GONE
            }

            nativeTestModeSwitcher.apply {
                val enable = !disabled && testModeMopubManager.isNativeTestModeEnabled
                switcherState = enable
                isEnabled = !disabled
                nativeTestModeContainer.visibility = if (enable) View.VISIBLE else View.GONE
            }
        }

        companion object {
            /**
             * Each network row flips its own switch when clicked; the panel-level containers are
             * left unchanged.
             */
            private fun onBannerSwitcherClick(adNetworkSwitcher: SettingsItemLayout, view: View) = adNetworkSwitcher.changeSwitcherState()

            private fun onNativeSwitcherClick(adNetworkSwitcher: SettingsItemLayout, view: View) = adNetworkSwitcher.changeSwitcherState()
        }

        // Turns on the test mode switcher of the chosen id's network, or all switchers for a common id
        private class SwitcherIdChoiceListener(private val bannerSwitchers: Map<TestModeBannerAdNetwork, SettingsItemLayout>,
                                               private val nativeSwitchers: Map<TestModeNativeAdNetwork, SettingsItemLayout>,
                                               private val bannerCommonIds: List<MopubNamedId>,
                                               private val nativeCommonIds: List<MopubNamedId>) : AdsIdChoiceNotifier.AdsIdChoiceListener {


            /**
             * If the chosen id maps to one network, that network's row is turned on. If it is one
             * of the common banner ids, every banner row is turned on. Otherwise nothing changes.
             * getValue throws if the mapped network has no row.
             */
            override fun onBannerIdChanged(newId: MopubNamedId) {
                val adNetwork = TestModeBannerAdNetwork.getNetworkByMopubNamedId(newId)
                if (adNetwork != null) bannerSwitchers.getValue(adNetwork).switcherState = true else if (bannerCommonIds.contains(newId)) bannerSwitchers.forEach { it.value.switcherState = true }
            }

            /**
             * Uses the same rule for native ids: one matching network row on, all rows on for a
             * common id, otherwise no change.
             */
            override fun onNativeIdChanged(newId: MopubNamedId) {
                val adNetwork = TestModeNativeAdNetwork.getNetworkByMopubNamedId(newId)
                if (adNetwork != null) nativeSwitchers.getValue(adNetwork).switcherState = true else if (nativeCommonIds.contains(newId)) nativeSwitchers.forEach { it.value.switcherState = true }
            }

        }

        /**
         * The listener is created while the maps are still empty, which works because it keeps
         * references to the same maps. Rows are added before each controller init call so the
         * controller receives full maps. Subscribing happens last, so no id callback arrives
         * before the rows exist. Init reads the bound containers, so view binding must already be
         * done when it runs.
         */
        init {
            adsIdChoiceListener = SwitcherIdChoiceListener(bannerSwitchers, nativeSwitchers, debugMopubManager.bannerCommonIdsNamed, debugMopubManager.nativeCommonIdsNamed)
            addBannerSwitchers(inflater, bannerTestModeContainer)
            testModeChangeController.initBanners(bannerSwitchers)
            addNativeSwitchers(inflater, nativeTestModeContainer)
            testModeChangeController.initNative(nativeSwitchers)
            adsIdChoiceNotifier.subscribe(adsIdChoiceListener)
        }
    }

    companion object {
        /**
         * Takes the module explicitly and uses a safe call, so emissions that arrive after
         * onClosed are ignored.
         */
        private fun onDisableAdsPanelStateChanged(module: AdsTestModeModule, disabled: Boolean) {
            module.viewHolder?.updateEnableState(disabled)
        }
    }
}
