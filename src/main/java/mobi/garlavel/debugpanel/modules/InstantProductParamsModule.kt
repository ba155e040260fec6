/*
 * A single switch row reads isInstantProductParamsUpdateEnable when the view is built; clicks only
 * flip the row, and save() passes its state to the controller. Between onStart and onStop the row
 * follows the disable-ads-panel stream; onClosed detaches the click listener and drops the row, so
 * a later save() writes nothing.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.debugpanel.InstantProductParamsController
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.view.settings.SettingsItemLayout

/**
 * Whether the product params apply at once when they arrive; the choice is written on save.
 */
class InstantProductParamsModule(
    private val instantProductParamsController: InstantProductParamsController,
    private val disableAdsPanelStateController: DisableAdsPanelStateController
) : GarlaVelDebugModule() {

    private val disposables = CompositeDisposable()
    private var switcher: SettingsItemLayout? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_instant_product_params_module, parent, false)
        switcher = view.findViewById<SettingsItemLayout>(R.id.instant_product_params_switcher)!!.apply {
            switcherState = instantProductParamsController.isInstantProductParamsUpdateEnable()
            // Only the displayed state changes here; nothing reaches the controller until save().
            setOnClickListener { changeSwitcherState() }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        disableAdsPanelStateController.disableAdsPanelStateObservable
            .subscribe { disabled -> switcher?.isEnabled = !disabled }
            .addToDisposable(disposables)
    }

    /**
     * Ends this start's subscription so a stopped module gets no updates; clear keeps the
     * composite reusable.
     */
    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onClosed() {
        switcher?.setOnClickListener(null)
        switcher = null
        super.onClosed()
    }

    override fun save() {
        super.save()
        switcher?.let { instantProductParamsController.setInstantProductParamsUpdateEnable(it.switchState) }
    }
}
