/*
 * Shows three spinners, one per ad slot, filled with every MopubNamedId name in enum order, plus
 * an override switch row. Each spinner selection is passed straight to AdsIdChoiceNotifier, while
 * DebugMopubManager is written only in save(), from the views' current state. Between onStart and
 * onStop the views follow the disable-ads-panel stream and are greyed out while it emits true.
 * onClosed detaches the listeners and drops the views, after which save() writes nothing.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.debugpanel.ads.AdsIdChoiceNotifier
import mobi.garlavel.debugpanel.ads.DebugMopubManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.ads.MopubNamedId
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.view.settings.SettingsItemLayout

/**
 * Chooses the ad ids the app loads banners, native ads and comments native ads with. Each choice
 * is told to the other ads modules at once; the ids and the override flag are written on save.
 */
class AdIdsModule(
    private val debugMopubManager: DebugMopubManager,
    private val disableAdsPanelStateController: DisableAdsPanelStateController,
    private val adsIdChoiceNotifier: AdsIdChoiceNotifier
) : GarlaVelDebugModule() {

    /**
     * Holds the disable-state subscription of one start; it is cleared, not disposed, in onStop so
     * the next onStart can add to it again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Spinner position equals the index here, since each adapter is built from this list in the
     * same order; for example the third constant sits at position 2.
     */
    private val ids = MopubNamedId.values().toList()

    private var overrideSwitcher: SettingsItemLayout? = null
    private var bannerSpinner: Spinner? = null
    private var nativeSpinner: Spinner? = null
    private var nativeCommentsSpinner: Spinner? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_ad_ids_module, parent, false)
        // The click only flips the row's displayed state; the override flag reaches the manager in
        // save().
        overrideSwitcher = view.findViewById<SettingsItemLayout>(R.id.ad_ids_override_switcher)!!.apply {
            switcherState = debugMopubManager.isAdIdsOverrideEnable
            setOnClickListener { changeSwitcherState() }
        }
        bannerSpinner = view.findViewById<Spinner>(R.id.banner_id_spinner)!!.also {
            bindSpinner(it, debugMopubManager.currentBannerId, adsIdChoiceNotifier::notifyBannerIdChanged)
        }
        nativeSpinner = view.findViewById<Spinner>(R.id.native_id_spinner)!!.also {
            bindSpinner(it, debugMopubManager.currentNativeId, adsIdChoiceNotifier::notifyNativeIdChanged)
        }
        nativeCommentsSpinner = view.findViewById<Spinner>(R.id.native_comments_id_spinner)!!.also {
            bindSpinner(it, debugMopubManager.currentNativeCommentsId, adsIdChoiceNotifier::notifyNativeCommentsIdChanged)
        }
        return view
    }

    /**
     * Fills the spinner with the id names, preselects current without animation and forwards each
     * user choice as the enum at that position.
     */
    private fun bindSpinner(spinner: Spinner, current: MopubNamedId, onChosen: (MopubNamedId) -> Unit) {
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, ids.map { it.name }).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // current is an enum constant and ids holds all constants, so indexOf never returns -1
        // here.
        spinner.setSelection(ids.indexOf(current), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onChosen(ids[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun onStart() {
        super.onStart()
        // A new subscription per start; each emission enables the four views when the flag is
        // false and disables them when it is true, and views not created yet are skipped by the
        // safe calls.
        disableAdsPanelStateController.disableAdsPanelStateObservable
            .subscribe { disabled ->
                overrideSwitcher?.isEnabled = !disabled
                bannerSpinner?.isEnabled = !disabled
                nativeSpinner?.isEnabled = !disabled
                nativeCommentsSpinner?.isEnabled = !disabled
            }
            .addToDisposable(disposables)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    /**
     * Listeners go first so no callback reaches the manager or notifier after the panel closes;
     * nulling the fields then makes save() a no-op.
     */
    override fun onClosed() {
        overrideSwitcher?.setOnClickListener(null)
        listOfNotNull(bannerSpinner, nativeSpinner, nativeCommentsSpinner).forEach { it.onItemSelectedListener = null }
        overrideSwitcher = null
        bannerSpinner = null
        nativeSpinner = null
        nativeCommentsSpinner = null
        super.onClosed()
    }

    /**
     * Reads each view at save time, so the written ids are the current spinner positions rather
     * than the values held by the notifier.
     */
    override fun save() {
        super.save()
        overrideSwitcher?.let { debugMopubManager.isAdIdsOverrideEnable = it.switchState }
        bannerSpinner?.let { debugMopubManager.currentBannerId = ids[it.selectedItemPosition] }
        nativeSpinner?.let { debugMopubManager.currentNativeId = ids[it.selectedItemPosition] }
        nativeCommentsSpinner?.let { debugMopubManager.currentNativeCommentsId = ids[it.selectedItemPosition] }
    }
}
