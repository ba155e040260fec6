/*
 * Shows the privacy notice row on a settings screen only after a privacy state reports GDPR or
 * CCPA applicability, and opens a privacy dialog when the row is tapped. attach creates the view
 * holder and adds both Rx subscriptions to one CompositeDisposable, and detach must follow to
 * clear them and release the holder.
 */
package mobi.garlavel.privacy.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.view.settings.SettingsItemLayout

class PrivacyNoticeSettingsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val privacyController: PrivacyController,
    private val dialogFactory: PrivacyDialogFragmentFactory
) : Presenter {

    private var viewHolder: NewBaseControllerViewHolder? = null
    private val disposables = CompositeDisposable()

    private val requiredViewHolder: NewBaseControllerViewHolder
        get() = requireNotNull(viewHolder)

    /**
     * The cast has no null check, so a null containerView or a missing privacyNotice view throws.
     */
    private val NewBaseControllerViewHolder.privacyNotice: SettingsItemLayout
        get() = containerView?.findViewById<View>(R.id.privacyNotice) as SettingsItemLayout

    override fun attach(view: View, args: Bundle) {
        viewHolder = NewBaseControllerViewHolder(view).also {
            it.privacyNotice.visibility = View.GONE
        }
        // The == true checks treat a null applicability as not applicable, and take(1) ends the
        // subscription after the first match.
        privacyController.getPrivacyState()
            .filter { privacyState ->
                privacyState.isGdprApplicable() == true || privacyState.isCcpaApplicable() == true
            }
            .take(1)
            .subscribe {
                requiredViewHolder.privacyNotice.visibility = View.VISIBLE
            }
            .addToDisposable(disposables)
        requiredViewHolder.privacyNotice.clicks()
            .switchMap { privacyController.getPrivacyState().take(1) }
            .subscribe { privacyState ->
                dialogFactory.createPrivacyDialog(privacyState, true)
                    ?.showNowIfNeeded(activity, PrivacyDialogFragment.TAG)
            }
            .addToDisposable(disposables)
    }

    override fun detach() {
        // Subscriptions are cleared before the holder is nulled, so no later emission reaches
        // requiredViewHolder and throws.
        disposables.clear()
        viewHolder?.unbind()
        viewHolder = null
    }
}
