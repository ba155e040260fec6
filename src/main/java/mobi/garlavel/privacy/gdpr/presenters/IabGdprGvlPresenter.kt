/*
 * Hands the global vendor list to the view model: it uses the list passed in the arguments or
 * loads it through the privacy controller. A retry bar is shown while no data has arrived. One
 * attempt runs on attach and another on each tap of the retry icon, and switchMap drops a pending
 * load when a newer attempt starts.
 */
package mobi.garlavel.privacy.gdpr.presenters

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.RxResult
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.rest.gdpr.Gvl

@FragmentScope
class IabGdprGvlPresenter @Inject constructor(private val viewModel: IabGdprViewModel,
                                              private val privacyController: PrivacyController) : SimpleViewPresenter() {

    companion object {
        const val GVL_KEY = "mobi.garlavel.privacy.gdpr.presenters.IabGdprGvlPresenter.GVL_KEY"
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // Null when the arguments carry no list, which sends every attempt below to
        // privacyController.loadGvl().
        val gvl = args.getParcelable<Gvl>(GVL_KEY)

        holder.containerView?.findViewById<LinearLayout>(R.id.llTryAgain)!!.setBackgroundColor(holder.context.getColor(R.color.deepBlue))
        getViewHolder().containerView?.findViewById<TextView>(R.id.tvTryAgain)!!.text = holder.context.getString(R.string.privacy_gdpr_consent_no_gvl)

        // Emits once at subscription, so the first attempt starts without a tap.
        val loadingObservable = Observable.just(Unit)
        val buttonClickObservable = getViewHolder().containerView?.findViewById<View>(R.id.ivTryAgain)!!.clicks()


        getDisposables().add(Observable.merge(loadingObservable, buttonClickObservable)
            .switchMap { if (gvl == null) privacyController.loadGvl() else Observable.just(RxResult(gvl)) }
            .doOnNext {
                // The bar stays visible only while the latest result has no data, for example a
                // failed load, leaving the retry icon to start another attempt.
                ViewUtils.setVisibility(getViewHolder().containerView?.findViewById<View>(R.id.llTryAgain), isVisible = !it.hasData())
                if (it.hasData()) {
                    viewModel.receivedGvl(it.data)
                }
            }
            .subscribe())
    }
}
