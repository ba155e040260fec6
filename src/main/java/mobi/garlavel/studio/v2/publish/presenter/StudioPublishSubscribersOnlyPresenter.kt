/*
 * Drives the subscribers-only toggle on the publish screen. On attach it seeds the shared view
 * model's flag from the arguments, then makes clicks on the label or the switch flip that flag.
 * The view model's change stream sets the switch's checked state, and each change to true may open
 * an info dialog that is shown until it is confirmed once. The rename criterion picks the wording
 * of the label and the dialog title.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

class StudioPublishSubscribersOnlyPresenter @Inject constructor(
    private val prefs: Prefs,
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val studioPublishViewModel: Lazy<StudioPublishViewModel>,
    private val renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion
) : SimpleViewPresenter() {

    private fun bindListeners() {
        // Both views toggle the same flag; the !! makes binding throw if either view is missing
        // from the layout.
        val subscribersSwitchClicks = Observable.merge(
                getViewHolder().containerView?.findViewById<View>(R.id.tvSubscribers)!!.clicks(),
                getViewHolder().containerView?.findViewById<View>(R.id.sSubscribers)!!.clicks()
        )
        val subscribersSwitchDisposable = subscribersSwitchClicks
                .subscribe {
                    with(studioPublishViewModel()) {
                        // A null flag counts as false, so the first click sets it to true.
                        isForSubscribersOnly = !(isForSubscribersOnly ?: false)
                    }
                }
        addDisposable(subscribersSwitchDisposable)

        // The switch follows the view model's stream rather than its own click state, so the UI
        // shows whatever value the model holds.
        val dialogStatusDisposable = studioPublishViewModel().subscribersOnlyChanges
                .doOnNext { isSubscribersOnly ->
                    getViewHolder().containerView?.findViewById<Switch>(R.id.sSubscribers)!!.isChecked = isSubscribersOnly == true
                }
                .filter { it }
                .switchMap {
                    // Only true values reach here, and switchMap drops the previous dialog stream
                    // when a newer true arrives.
                    createInfoDialogObservable()
                }
                .subscribe()
        addDisposable(dialogStatusDisposable)
    }

    private fun studioPublishViewModel(): StudioPublishViewModel = studioPublishViewModel.get()

    // The info dialog is shown only until the user has confirmed it once.
    private fun createInfoDialogObservable(): Observable<Unit> =
            if (prefs.getBoolean(KEY_SUBS_ONLY_FIRST_TIME, false)) {
                // Once the pref is set, this emits at once instead of opening the dialog.
                Observable.just(Unit)
            } else {
                alertDialogRxFactory.createOneButtonSimpleDialog(
                        ConfigProvider.currentConfig.resources.studioPublishForSubsOnlyDialogTextResId,
                        R.string.general_got_it,

                        if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled) {
                            R.string.studio_evranor_for_followers_only_dialog_title
                        } else {
                            R.string.studio_evranor_for_subs_only_dialog_title
                        }
                ) {
                    // Setting the pref makes later calls take the immediate branch, so the dialog
                    // stops appearing.
                    prefs.putBoolean(KEY_SUBS_ONLY_FIRST_TIME, true)
                }
            }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // A missing key or a non-Boolean value gives null, and the view model is then left
        // unchanged.
        val isForSubscribers = args.get(SUBSCRIBERS_ONLY_KEY) as? Boolean
        isForSubscribers?.let {
            // The argument only fills an unset flag, so a value already held by the shared view
            // model wins.
            if (studioPublishViewModel().isForSubscribersOnly == null) {
                studioPublishViewModel().isForSubscribersOnly = it
            }
        }
        // This runs on every attach, so each attach adds new subscriptions through addDisposable.
        bindListeners()

        if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled) {
            containerView?.findViewById<TextView>(R.id.tvSubscribers)!!.setText(R.string.studio_evranor_only_for_followers)
        } else {
            containerView?.findViewById<TextView>(R.id.tvSubscribers)!!.setText(R.string.studio_evranor_only_for_subscribers)
        }
    }

    companion object {
        /**
         * Preference key whose value becomes true once the info dialog's callback has run.
         */
        private const val KEY_SUBS_ONLY_FIRST_TIME = "key.subs.only.first.time"
        /**
         * Public so callers can put the initial Boolean into the attach bundle.
         */
        const val SUBSCRIBERS_ONLY_KEY = "subscribers_only_key"
    }
}
