/*
 * Shows and edits ad feature settings inside the debug panel. onStart subscribes to four settings
 * snapshots (current, default, test and prod), loading them on the io scheduler and handling
 * results on the main thread. Only after all four have arrived does it copy native-ad params into
 * the shared mutable holder, build the ad settings list, register an ads-id choice listener and
 * start the debounced search filter. A separate disable-ads panel state drives the two switches
 * and the list's visibility. save writes the switch states into the holder before persisting,
 * onStop resets readiness and drops subscriptions, and onClosed unregisters the listener and
 * unbinds the view.
 */
package mobi.garlavel.debugpanel.modules

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import mobi.garlavel.view.settings.SettingsItemLayout
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.`milavia`.bricks.ads.util.init.lazy.FacebookNativeAdType
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit


import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.debugpanel.ads.AdsDebugPanelCommentsFeaturesChangeController
import mobi.garlavel.debugpanel.ads.AdsDebugPanelFeaturesChangeController
import mobi.garlavel.debugpanel.ads.AdsIdChoiceNotifier
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.ads.MopubNamedId
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelSettingsWithTestParamsProvider
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.debugpanel.view.SettingsRecyclerViewAdapter
import mobi.garlavel.debugpanel.view.isAdSetting
import mobi.garlavel.debugpanel.view.isCommentsNativeAdFeature
import mobi.garlavel.debugpanel.view.isNativeAdFeature

class AdsAppSettingsModule(
    private val debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder,
    private val debugPanelSettingsWithTestParamsProvider: DebugPanelSettingsWithTestParamsProvider,
    private val disableAdsPanelStateController: DisableAdsPanelStateController,
    private val adsIdChoiceNotifier: AdsIdChoiceNotifier,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : GarlaVelDebugModule() {

    /**
     * Readiness flags, one per snapshot stream. updateAdapterIfReady does nothing until all four
     * are true. onStop clears them, so each start waits for fresh emissions.
     */
    private var currentReceived: Boolean = false
    private var prodReceived: Boolean = false
    private var testReceived: Boolean = false
    private var defaultReceived: Boolean = false
    /**
     * Kept so the previous listener can be unsubscribed before a new one is registered, and again
     * in onClosed.
     */
    private var adsIdChoiceListener: AdsIdChoiceNotifier.AdsIdChoiceListener? = null
    private val disposables = CompositeDisposable()
    /**
     * Held apart from the other subscriptions so it can be disposed before the next resubscribe.
     * Without that, every readiness pass would stack another search filter.
     */
    private var textInputsDisposable: Disposable? = null
    /**
     * Set in onCreateView. onStart and the other callbacks read it, so they must run after view
     * creation.
     */
    private lateinit var viewHolder: ViewHolderImpl

    /**
     * Cached snapshots, null until their stream emits. They go to the adapter for comparison and
     * to the view holder for the test switch.
     */
    private var defaultFeatures: TypeSnapshot? = null
    private var testFeatures: TypeSnapshot? = null
    private var prodFeatures: TypeSnapshot? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
         // The also block creates the view holder right away, and its init attaches the switch
         // listeners.
         return inflater.inflate(R.layout.ads_debug_panel_features_module, parent, false)
            .also { viewHolder = ViewHolderImpl(it, debugPanelMutableSnapshotHolder) }
    }

    override fun onStart() {
        super.onStart()
        debugPanelSettingsWithTestParamsProvider
            .currentAppSnapshot
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { typeSnapshot ->
                if (!currentReceived) {
                    // Only the first current snapshot per start is applied. Later emissions are
                    // ignored until onStop resets the flag, so fillSettings does not overwrite
                    // values already in the holder.
                    currentReceived = true
                    debugPanelMutableSnapshotHolder.fillSettings(typeSnapshot)
                    updateAdapterIfReady()
                }
            }
            .addToDisposable(disposables)
        // Default, test and prod have no once-only guard. Every emission that comes after full
        // readiness rebuilds the adapter and re-registers the listener and search filter.
        debugPanelSettingsWithTestParamsProvider
            .defaultSnapshot
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { typeSnapshot ->
                defaultFeatures = typeSnapshot
                defaultReceived = true
                updateAdapterIfReady()
            }
            .addToDisposable(disposables)

        debugPanelSettingsWithTestParamsProvider
            .testSnapshot
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { typeSnapshot ->
                testFeatures = typeSnapshot
                testReceived = true
                updateAdapterIfReady()
            }
            .addToDisposable(disposables)

        debugPanelSettingsWithTestParamsProvider
            .prodSnapshot
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { typeSnapshot ->
                prodFeatures = typeSnapshot
                prodReceived = true
                updateAdapterIfReady()
            }
            .addToDisposable(disposables)

        // No schedulers are set here, so updateSwitches runs on whatever thread this observable
        // emits on.
        disableAdsPanelStateController
            .disableAdsPanelStateObservable
            .subscribe { viewHolder.updateSwitches(it) }
            .addToDisposable(disposables)
    }

    override fun onStop() {
        // Flags are reset before the subscriptions are cleared. Cached snapshots stay, but they go
        // unused until all four streams deliver again.
        currentReceived = false
        testReceived = false
        defaultReceived = false
        prodReceived = false
        disposables.clear()
        super.onStop()
    }

    private fun updateAdapterIfReady() {
        if (defaultReceived && currentReceived && prodReceived && testReceived) {
            // Native-ad params are copied from the snapshot the test switch selects before the ad
            // settings list is read. This keeps the shown values matching that switch.
            updateParamsFromSnapshot()
            viewHolder.testSnapshot = testFeatures
            viewHolder.defaultSnapshot = defaultFeatures
            val adsParams = debugPanelMutableSnapshotHolder.mutableParams.filter { it.isAdSetting() }
            setAdapter(adsParams)
            // Drops the earlier listener, which holds an older params list, so only one listener
            // edits the features on screen.
            this.adsIdChoiceListener?.let { adsIdChoiceNotifier.unsubscribe(it) }
            val adsIdChoiceListener = FeaturesAdsIdChoiceListener(viewHolder, adsParams)
            adsIdChoiceNotifier.subscribe(adsIdChoiceListener)
            this.adsIdChoiceListener = adsIdChoiceListener
            textInputsDisposable?.dispose()
            // debounce emits on a background scheduler, so observeOn switches back to the main
            // thread before the adapter is replaced. The subscription also goes into disposables,
            // so onStop ends it as well.
            textInputsDisposable = viewHolder
                .textInputsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe({
                    // Empty text restores the full ad list. Otherwise trailing whitespace is
                    // trimmed, spaces become underscores, and setting names are matched
                    // case-insensitively as substrings. For example, "native ad " becomes
                    // "native_ad" and matches "NATIVE_AD_FEED".
                    val mAdsParams =
                        if (it.isNullOrEmpty()) adsParams
                        else debugPanelMutableSnapshotHolder.mutableParams.filter { setting ->
                            val printableQuery = it.toString().trimEnd().replace(" ", "_")
                            setting.isAdSetting() && setting.name.contains(
                                printableQuery,
                                ignoreCase = true
                            )
                        }
                    setAdapter(mAdsParams)
                }).also { disposables.add(it) }
        }
    }

    /**
     * A new adapter is built on every call, taking the three reference snapshots alongside the
     * editable list.
     */
    private fun setAdapter(list: List<MutableDebugPanelSetting>) {
        viewHolder.ad_features_recycler.adapter =
            SettingsRecyclerViewAdapter(list, prodFeatures, testFeatures, defaultFeatures, appExperimentsHelper)
    }

    private fun updateParamsFromSnapshot() {
        // The !! assertions depend on the caller: this runs only once every flag is set, and each
        // flag is set after its snapshot is stored. The predicate limits the copy to native and
        // comments-native ad features.
        if (viewHolder.testSwitchChecked) debugPanelMutableSnapshotHolder.updateParamsFrom(testFeatures!!) { it.isNativeAdFeature || it.isCommentsNativeAdFeature }
        else debugPanelMutableSnapshotHolder.updateParamsFrom(defaultFeatures!!) { it.isNativeAdFeature || it.isCommentsNativeAdFeature }
    }

    override fun save() {
        // The switch positions become the holder's override flags before saveSettings persists
        // everything.
        debugPanelMutableSnapshotHolder.shouldOverrideAdsSettings = viewHolder.ads_feature_switcher.switchState
        debugPanelMutableSnapshotHolder.shouldForceTestAdsSettings = viewHolder.ads_test_feature_switcher.switchState
        debugPanelMutableSnapshotHolder.saveSettings()
    }

    override fun onClosed() {
        adsIdChoiceListener?.let { adsIdChoiceNotifier.unsubscribe(it) }
        adsIdChoiceListener = null
        viewHolder.unbind()
        super.onClosed()
    }

    /**
     * Wraps the inflated module view. It keeps the test switch state and the two snapshots the
     * test switch reloads from.
     */
    private class ViewHolderImpl(override val view: View,
                                 private val debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder): ViewHolder {

        var testSwitchChecked = false
        var testSnapshot: TypeSnapshot? = null
        var defaultSnapshot: TypeSnapshot? = null

        /**
         * Each subscription adds its own text watcher, and cancelling removes it. debounce of 400
         * ms lets a value through only after typing pauses for that long.
         */
        val textInputsObservable = Observable.create<CharSequence> {
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null text is sent as an empty string, which the filter treats as "show all".
                    it.onNext(s ?: "")
                }
            }
            ads_features_search_edit_text.addTextChangedListener(watcher)
            it.setCancellable { ads_features_search_edit_text.removeTextChangedListener(watcher) }
        }.debounce(400, TimeUnit.MILLISECONDS)

        init {
            bindTestSwitch()
            ad_features_recycler.apply {
                // The recycler's own nested scrolling and its focusability are turned off.
                isNestedScrollingEnabled = false
                isFocusable = false
            }
            ads_feature_switcher.apply {
                setOnClickListener { changeSwitcherState() }
                // The list is visible only while the override switch is checked.
                setOnCheckedChangeListener { _, isChecked ->
                    ad_features_recycler.visibility = if (isChecked) View.VISIBLE else View.GONE
                }
            }
        }

        private fun bindTestSwitch() {
            ads_test_feature_switcher.apply {
                setOnClickListener { changeSwitcherState() }
                setOnCheckedChangeListener { _, isChecked ->
                    testSwitchChecked = isChecked
                    if (!testSwitchChecked) {
                        // Unlike updateParamsFromSnapshot, this call passes no predicate. Settings
                        // are changed in place, so the adapter is told to redraw rather than
                        // replaced.
                        defaultSnapshot?.run { debugPanelMutableSnapshotHolder.updateParamsFrom(this) }
                    } else {
                        testSnapshot?.run { debugPanelMutableSnapshotHolder.updateParamsFrom(this) }
                    }
                    ad_features_recycler.adapter?.notifyDataSetChanged()
                }
            }
        }


        override fun unbind() {
            ads_feature_switcher.apply {
                setOnCheckedChangeListener(null)
                setOnClickListener(null)
            }
        }

        fun updateSwitches(isDisbaleAdsPanelOpened: Boolean) {
            // While the disable-ads panel is open, both switches are forced off and disabled.
            // Otherwise they show the holder's stored flags, and the list's visibility follows the
            // override switch.
            val adsSwitchState = if (isDisbaleAdsPanelOpened) false else debugPanelMutableSnapshotHolder.shouldOverrideAdsSettings
            ads_feature_switcher.apply {
                setSwitcherState(adsSwitchState)
                this.isEnabled = !isDisbaleAdsPanelOpened
            }

            val testFeatureSwitchState = if (isDisbaleAdsPanelOpened) false else debugPanelMutableSnapshotHolder.shouldForceTestAdsSettings
            ads_test_feature_switcher.apply {
                setSwitcherState(testFeatureSwitchState)
                this.isEnabled = !isDisbaleAdsPanelOpened
            }
            ad_features_recycler.visibility = if (adsSwitchState) View.VISIBLE else View.GONE
        }

        /**
         * Looks up a native ad feature by name and then its placement_id param. Missing pieces
         * leave everything unchanged, but the list is still refreshed.
         */
        fun applyFacebookPlacement(featureName: String, facebookNativeAdType: FacebookNativeAdType, features: Collection<MutableDebugPanelSetting>) {
            val adsFeatures = features.filter { it.isNativeAdFeature }
            val feature = adsFeatures.find { it.name == featureName }
            val paramSetting = feature?.params?.find { it.name == "placement_id" }
            // placement_id is stored as "<ad type>#<placement id>"
            val placementId = paramSetting
                ?.value
                ?.toString()
                ?.split("#")
                ?.last()
            // Keeps the text after the last '#' and puts the ad type's value in front. A stored
            // "X#123" becomes "<type value>#123". A value without '#' is kept whole as the id.
            if (placementId != null) paramSetting?.value = "${facebookNativeAdType.value.toString()}#$placementId"
            ad_features_recycler.adapter?.notifyDataSetChanged()
        }

        /**
         * Delegates the change for the given id, then redraws because the settings were changed in
         * place.
         */
        fun applyCommentsFeatures(id: MopubNamedId, features: Collection<MutableDebugPanelSetting>) {
            AdsDebugPanelCommentsFeaturesChangeController.changeFeatures(id, features)
            ad_features_recycler.adapter?.notifyDataSetChanged()
        }

        fun applyFeatures(id: MopubNamedId, features: Collection<MutableDebugPanelSetting>) {
            AdsDebugPanelFeaturesChangeController.changeFeatures(id, features)
            ad_features_recycler.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Bound to the params list from one readiness pass, so edits reach the same objects the
     * current adapter shows.
     */
    private class FeaturesAdsIdChoiceListener(private val viewHolder: ViewHolderImpl,
                                              private val features: List<MutableDebugPanelSetting>) : AdsIdChoiceNotifier.AdsIdChoiceListener {

        override fun onFacebookTypeChanged(featureName: String,
                                           facebookNativeAdType: FacebookNativeAdType) {
            viewHolder.applyFacebookPlacement(featureName, facebookNativeAdType, features)
        }

        override fun onBannerIdChanged(id: MopubNamedId) {
            viewHolder.applyFeatures(id, features)
        }

        override fun onNativeIdChanged(id: MopubNamedId) {
            viewHolder.applyFeatures(id, features)
        }

        override fun onNativeCommentsIdChanged(id: MopubNamedId) {
            // Comments-native id changes only receive features that pass
            // isCommentsNativeAdFeature.
            viewHolder.applyCommentsFeatures(id, features.filter { it.isCommentsNativeAdFeature })
        }
    }
}

// View lookups by id (in place of the synthetic view properties).
private val View.ads_features_search_edit_text: EditText get() = findViewById<EditText>(R.id.ads_features_search_edit_text)!!
/**
 * Each LayoutContainer lookup goes through containerView and throws if it is null.
 */
private val LayoutContainer.ads_features_search_edit_text: EditText get() = containerView!!.ads_features_search_edit_text
/**
 * These lookups call findViewById on every access, without caching, and throw if the id is absent
 * from the layout.
 */
private val View.ad_features_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.ad_features_recycler)!!
private val LayoutContainer.ad_features_recycler: RecyclerView get() = containerView!!.ad_features_recycler
private val View.ads_feature_switcher: SettingsItemLayout get() = findViewById<SettingsItemLayout>(R.id.ads_feature_switcher)!!
private val LayoutContainer.ads_feature_switcher: SettingsItemLayout get() = containerView!!.ads_feature_switcher
private val View.ads_test_feature_switcher: SettingsItemLayout get() = findViewById<SettingsItemLayout>(R.id.ads_test_feature_switcher)!!
private val LayoutContainer.ads_test_feature_switcher: SettingsItemLayout get() = containerView!!.ads_test_feature_switcher
