/*
 * Loads the stored id into a text field, greys the field out while the disable-ads-panel stream
 * emits true between onStart and onStop, and writes the field back to Prefs only in save().
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule

/**
 * The test device id Google ads are requested with; written to prefs on save, an empty field
 * removes it.
 */
class GoogleTestModeModule(
    private val disableAdsPanelStateController: DisableAdsPanelStateController,
    private val prefs: Prefs
) : GarlaVelDebugModule() {

    private val disposables = CompositeDisposable()
    private var testIdInput: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_google_test_mode_module, parent, false)
        testIdInput = view.findViewById<EditText>(R.id.google_test_id_input)!!.apply {
            // A missing value is shown as an empty field.
            setText(prefs.getString(KEY_GOOGLE_TEST_ID, null).orEmpty())
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        disableAdsPanelStateController.disableAdsPanelStateObservable
            .subscribe { disabled -> testIdInput?.isEnabled = !disabled }
            .addToDisposable(disposables)
    }

    /**
     * clear keeps the composite usable for the next onStart.
     */
    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onClosed() {
        testIdInput = null
        super.onClosed()
    }

    override fun save() {
        super.save()
        // Nothing is written when the view was never built or was closed; surrounding spaces are
        // trimmed, so "  abc " is stored as "abc".
        val testId = testIdInput?.text?.toString()?.trim() ?: return
        // A blank or whitespace-only field becomes null here.
        prefs.putString(KEY_GOOGLE_TEST_ID, testId.ifEmpty { null })
    }

    private companion object {
        const val KEY_GOOGLE_TEST_ID = "prefs.debug_panel.adsDeubgPanel.google.testId"
    }
}
