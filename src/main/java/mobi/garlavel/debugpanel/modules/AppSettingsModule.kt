/*
 * Shows app settings in a debug drawer module as an editable, searchable list, built from four
 * snapshot streams: current, default, test and prod. onStart subscribes to all four; each callback
 * stores its snapshot, sets its received flag and calls refreshAdapterIfReady, which renders only
 * after all four flags are set. The current snapshot fills the mutable holder whose params form
 * the list; the prod snapshot fills it only when the user asks. Save persists the holder, requests
 * an app refresh and ends the process. onCreateView must run before onStart, because viewHolder is
 * lateinit and every render reads it.
 */
package mobi.garlavel.debugpanel.modules

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import io.palaima.debugdrawer.base.DebugModuleAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlinx.android.extensions.LayoutContainer
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelSettingsWithTestParamsProvider
import mobi.garlavel.debugpanel.view.SettingsRecyclerViewAdapter
import mobi.garlavel.debugpanel.view.isAdSetting
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Module used to show user app settings received from backend or other source
 */
class AppSettingsModule(
    private val debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder,
    private val debugPanelSettingsWithTestParamsProvider: DebugPanelSettingsWithTestParamsProvider,
    private val jobRunnerProxy: JobRunnerProxy,
    private val ui: AppSettingsModuleUI,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : DebugModuleAdapter() {
    /**
     * String resource ids for the module title, the override switch label and the save button,
     * applied in onCreateView.
     */
    data class AppSettingsModuleUI(
        @StringRes
        val title: Int,
        @StringRes
        val overrideFromBackendTitle: Int,
        @StringRes
        val saveBtnTitle: Int
    )

    /**
     * Set in onCreateView; any earlier use throws because it is lateinit.
     */
    private lateinit var viewHolder: ViewHolder

    /**
     * Each received flag marks that its stream has emitted at least once, and
     * refreshAdapterIfReady waits for all four. Default, prod and test also keep their snapshot
     * here so rows can be compared against them.
     */
    private var receivedCurrent = false
    private var prodSettings: TypeSnapshot? = null
    private var receivedProd = false
    private var testParamsSettings: TypeSnapshot? = null
    private var receivedTest = false
    private var defaultSettings: TypeSnapshot? = null
    private var receivedDefault = false

    /**
     * Three separate containers, so that prod reloads and search resubscriptions can be cleared
     * without cancelling the other streams.
     */
    private val appDisposables = CompositeDisposable()
    private val prodDisposables = CompositeDisposable()
    private val searchDisposables = CompositeDisposable()

    /**
     * Reloads the prod snapshot on an io thread and handles the result on the main thread. The Get
     * Settings button passes shouldFill = true, which also copies prod values into the mutable
     * holder; onStart passes false, so prod is only kept for comparison.
     */
    private fun loadProdSettings(shouldFill: Boolean) {
        // Drops any earlier prod request, so a reload started before the last one returns does not
        // get two callbacks.
        prodDisposables.clear()
        debugPanelSettingsWithTestParamsProvider.prodSnapshot
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { typeSnapshot ->
                prodSettings = typeSnapshot
                receivedProd = true
                if (shouldFill) {
                    debugPanelMutableSnapshotHolder.fillSettings(typeSnapshot)
                }
                refreshAdapterIfReady()
            }.addToDisposable(prodDisposables)
    }

    /**
     * Order matters: settings are saved and the switch is synced before the activities close and
     * the process is killed, because nothing runs after exitProcess.
     */
    private fun saveAndRestart() {
        debugPanelMutableSnapshotHolder.saveSettings()
        updateOverrideSwitch()
        jobRunnerProxy.jobRunner.runAppRefresh()
        (viewHolder.containerView.context as Activity).finishAffinity()
        // Ends the process with status 0 right after closing this activity and the ones below it
        // in its task.
        exitProcess(0)
    }

    /**
     * Runs after each stream callback. With default, test and current in, nothing shows until prod
     * arrives; later emissions redraw the list and reattach search.
     */
    private fun refreshAdapterIfReady() {
        if (receivedDefault && receivedCurrent && receivedProd && receivedTest) {
            // Ad settings are never listed, whether or not a search is active.
            val params = debugPanelMutableSnapshotHolder.mutableParams
                .filter { !it.isAdSetting() }
            showSettings(params)
            // Each ready call replaces the previous subscription to the search field's text.
            searchDisposables.clear()
            viewHolder.getTextInputsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe({ text ->
                    if (text.isNullOrEmpty()) {
                        // An empty field shows the full list captured when the search was
                        // attached.
                        showSettings(params)
                    } else {
                        val mutableParams = debugPanelMutableSnapshotHolder.mutableParams.filter {
                            // Trailing spaces are dropped and inner spaces become underscores
                            // before a case-insensitive match, so "ad unit " becomes "ad_unit" and
                            // matches a setting named "AD_UNIT_ID".
                            val clearedText = text.trimEnd().toString().replace(" ", "_")
                            !it.isAdSetting() && it.name.contains(clearedText, true)
                        }

                        showSettings(mutableParams)
                    }
                }).addToDisposable(searchDisposables)
        }
    }

    /**
     * Each call builds a new adapter, passing prod, test and default for comparison; any of them
     * may still be null.
     */
    private fun showSettings(list: List<MutableDebugPanelSetting>) {
        viewHolder.containerView.findViewById<RecyclerView>(R.id.settingsRecycler)!!.adapter =
            SettingsRecyclerViewAdapter(
                list,
                prodSettings,
                testParamsSettings,
                defaultSettings,
                appExperimentsHelper
            )
    }

    /**
     * Syncs the switch with the holder's stored flag; the switch listener then writes that value
     * back to the holder.
     */
    private fun updateOverrideSwitch() {
        viewHolder.containerView.findViewById<Switch>(R.id.shouldOverrideSettings)!!.isChecked =
            debugPanelMutableSnapshotHolder.shouldOverrideSettings
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_settings_module, parent, false)
        // Callbacks passed in order: save, get prod settings (fill mode), and override toggle,
        // which writes the new value straight into the holder.
        viewHolder =
            ViewHolder(view, {
                saveAndRestart()
            }, { loadProdSettings(true) }) {
                debugPanelMutableSnapshotHolder.shouldOverrideSettings = it
            }
        viewHolder.containerView.findViewById<TextView>(R.id.appSettingsModuleTitle)!!
            .setText(ui.title)
        viewHolder.containerView.findViewById<TextView>(R.id.appSettingsModuleOverride)!!
            .setText(ui.overrideFromBackendTitle)
        viewHolder.containerView.findViewById<Button>(R.id.appSettingsModuleSaveBtn)!!
            .setText(ui.saveBtnTitle)
        return view
    }

    /**
     * Each start opens fresh subscriptions, since onStop clears them.
     */
    override fun onStart() {
        super.onStart()

        debugPanelSettingsWithTestParamsProvider.currentAppSnapshot
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { settings ->
                if (!receivedCurrent) {
                    receivedCurrent = true
                    debugPanelMutableSnapshotHolder.fillSettings(settings)
                    refreshAdapterIfReady()
                }
            }.addToDisposable(appDisposables)

        debugPanelSettingsWithTestParamsProvider.defaultSnapshot
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { settings ->
                defaultSettings = settings
                receivedDefault = true
                refreshAdapterIfReady()
            }.addToDisposable(appDisposables)

        debugPanelSettingsWithTestParamsProvider.testSnapshot
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { settings ->
                testParamsSettings = settings
                receivedTest = true
                refreshAdapterIfReady()
            }.addToDisposable(appDisposables)

        // The override switch is synced at start, before any stream has emitted.
        loadProdSettings(shouldFill = false)
        updateOverrideSwitch()
    }

    /**
     * receivedCurrent is not reset, so after a restart the current snapshot no longer refills the
     * holder, and it still counts as received when rendering.
     */
    override fun onStop() {
        receivedDefault = false
        receivedProd = false
        receivedTest = false
        appDisposables.clear()
        prodDisposables.clear()
        super.onStop()
    }

    /**
     * Binds the module's views once and hands user actions back to the module through the three
     * callbacks.
     */
    private class ViewHolder(
        override val containerView: View,
        private val onSaveClick: () -> Unit,
        private val onGetSettingsClick: () -> Unit,
        private val shouldOverrideSettingsChanged: (Boolean) -> Unit
    ) : LayoutContainer {

        /**
         * Cold observable: each subscriber adds its own text watcher to the search field.
         */
        private val textInputsObservable = Observable.create<CharSequence> { emitter ->
            val searchView = containerView.findViewById<TextView>(R.id.featuresSearchEditText)!!
            val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // A null text is sent as an empty string, which the module treats as "show
                        // all".
                        emitter.onNext(s ?: "")
                    }
                }
            searchView.addTextChangedListener(watcher)
            // Disposing the subscription, for example via searchDisposables.clear(), removes the
            // watcher from the field.
            emitter.setCancellable { searchView.removeTextChangedListener(watcher) }
        }.debounce(400, TimeUnit.MILLISECONDS)

        /**
         * debounce emits only after 400 ms without typing and delivers on RxJava's computation
         * scheduler, which is why the module observes on the main thread.
         */
        fun getTextInputsObservable(): Observable<CharSequence> {
            return textInputsObservable
        }

        init {
            containerView.findViewById<RecyclerView>(R.id.settingsRecycler)!!.apply {
                // Nested scrolling is off and the list is not focusable, so it scrolls with the
                // drawer instead of by itself.
                isNestedScrollingEnabled = false
                isFocusable = false
                layoutManager = LinearLayoutManager(context)
            }
            containerView.findViewById<Switch>(R.id.shouldOverrideSettings)!!
                .setOnCheckedChangeListener { _, isChecked ->
                    shouldOverrideSettingsChanged(isChecked)
                }
            containerView.findViewById<Button>(R.id.getServerSettings)!!.setOnClickListener {
                onGetSettingsClick()
            }
            containerView.findViewById<Button>(R.id.appSettingsModuleSaveBtn)!!.setOnClickListener {
                onSaveClick()
            }
        }
    }
}
