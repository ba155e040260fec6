/*
 * Drives the boost-purchase sheet: it reads the dialog arguments, binds a view holder, and on a
 * boost click asks the server whether the content can still be boosted before starting the in-app
 * purchase. The content request runs on the io scheduler and delivers on the main thread, leading
 * either to an error alert or to startBoost, which observes the InAppManager purchase flow through
 * BoostMemeInAppObserver. On success a thank-you animation plays, and its end listener dismisses
 * the dialog; failure alerts also dismiss when confirmed or cancelled. attach must run first,
 * because it sets viewHolder and the lateinit fields that every other method reads, and detach
 * releases the request, animations and flow observer.
 */
package mobi.garlavel.inapp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.SimpleLottieViewAnimator

@FragmentScope
class BoostContentDialogPresenter
constructor(private var inAppManager: InAppManager,
            private var activity: AppCompatActivity,
            private var inAppAnalyticsManager: InAppAnalyticsManager,
            private val contentApi: GarlaVelRestRequestRx.Content,
            private val connectivityMonitor: ConnectivityMonitor) : Presenter {

    private lateinit var contentId: String
    private lateinit var price: String
    private var isFree: Boolean = false
    private var priceAmount: Long = 0L
    private lateinit var currencyCode: String
    private var animator: SimpleLottieViewAnimator? = null
    private var slideUpAnimation: Animation? = null
    private lateinit var viewHolder: BoostContentViewHolder
    // Assigned by the fragment right after attach; while it is null, dismiss() does nothing.
    var dismiss: (() -> Unit)? = null

    // Holds the latest content-check request so detach can dispose it.
    private var subscription: Disposable? = null

    // The injected constructor always supplies GarlaVelRestRequestRx.Content as the content API.
    @Inject
    constructor(inAppManager: InAppManager,
                activity: AppCompatActivity,
                inAppAnalyticsManager: InAppAnalyticsManager,
                connectivityMonitor: ConnectivityMonitor):
            this(inAppManager, activity, inAppAnalyticsManager, GarlaVelRestRequestRx.Content, connectivityMonitor)

    private val thankYouAnimation = LottieAnimation(R.raw.thankyoutick)
    private val inAppObserver = BoostMemeInAppObserver()

    // The animation's end is the final step of a successful purchase and closes the dialog.
    private val animationListener = object: AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            dismiss()
        }
    }

    override fun attach(view: View, args: Bundle) {
        // A missing string argument throws IllegalStateException through error(), while a missing
        // free flag reads as false.
        contentId = args.getString(BoostContentBottomSheetDialog.ARG_CONTENT_ID) ?: error("boosted contentId is null")
        price = args.getString(BoostContentBottomSheetDialog.ARG_PRICE) ?: error("boosted meme price is null")
        isFree = args.getBoolean(BoostContentBottomSheetDialog.ARG_IS_FREE, false)
        currencyCode = args.getString(BoostContentBottomSheetDialog.ARG_CURRENCY_CODE) ?: error("currency code is null")
        // A free boost forces the amount to 0 whatever was stored, so analytics reports 0 for it.
        priceAmount = if (isFree) 0 else args.getLong(BoostContentBottomSheetDialog.ARG_PRICE_AMOUNT)

        viewHolder = BoostContentViewHolder(view)
        viewHolder.onBoostClick = {
            inAppAnalyticsManager.trackByBoostMemeClick(priceAmount, currencyCode, contentId)
            viewHolder.setLoadingMode(true)
            subscription = contentApi.getContentRx(contentId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            {
                                // The boost goes ahead only when the status is 200 and the content
                                // still reports canBeBoosted; any other response shows the
                                // not-available alert.
                                when {
                                    it.status != HttpURLConnection.HTTP_OK || !it.data.canBeBoosted -> showPurchaseError()
                                    else -> startBoost()
                                }
                            },
                            {
                                // The no-internet message is chosen only when the connectivity
                                // monitor reports inactive; other failures get the not-available
                                // message.
                                showPurchaseError(networkError = !connectivityMonitor.isActive)
                            }
                    )
        }
        viewHolder.onEmptySpaceClick = {
            if (!viewHolder.isLoadingState) {
                // Collapsing is skipped while loading, so an outside tap cannot close the sheet
                // during a request or purchase.
                viewHolder.collapsePanel()
            }
        }
        viewHolder.dismissCallback = {
           dismiss()
        }
        viewHolder.setupSlidingPanel()
        startSlideUpAnimation()
        viewHolder.btnBoost.text = activity.getString(R.string.iap_buy_for, price)
        setupCompletionAnimator()
    }

    private fun startBoost() {
        // Loading is turned off before the store flow starts; the observer turns it back on when
        // backend validation begins. The flow is observed with the activity as lifecycle owner.
        viewHolder.setLoadingMode(false)
        inAppManager.buyContentBoost(activity, contentId, isFree).observe(activity, inAppObserver)
    }

    override fun detach() {
        subscription.safeDispose()
        slideUpAnimation?.cancel()
        slideUpAnimation = null
        // Listeners are removed before the animator is destroyed, so an animation ending after
        // detach cannot call dismiss.
        viewHolder.boostCompletedAnimationView.removeAllAnimatorListeners()
        animator?.destroy()
        viewHolder.unbind()
        // Without this the flow observer would keep a reference to the detached view holder.
        inAppManager.removeFlowObserver(inAppObserver)
    }

    fun dismiss() {
        dismiss?.invoke()
    }

    fun onBackPressed() {
        // While loading, back dismisses only if the view holder reports cancellable. When it is
        // not loading, back collapses the panel. Loading and not cancellable means the press is
        // ignored.
        if (viewHolder.isLoadingState && viewHolder.isCancellable) {
            dismiss()
        } else if (!viewHolder.isLoadingState) viewHolder.collapsePanel()
    }

    private fun setupCompletionAnimator() {
        animator = SimpleLottieViewAnimator(viewHolder.boostCompletedAnimationView)
        viewHolder.boostCompletedAnimationView.addAnimatorListener(animationListener)
    }

    private fun showPurchaseError(networkError: Boolean = false) {
        showAlert(
                message = if (networkError) activity.getString(R.string.feed_no_internet_error)
                else activity.getString(R.string.iap_purchase_content_boost_not_available)
        )
    }

    private fun startSlideUpAnimation() {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up).apply {
            duration = activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        }
        slideUpAnimation = animation
        viewHolder.animate(animation)
    }

    private fun showAlert(title: String = "", message: String) {
        AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setOnCancelListener { dismiss() }
                .setPositiveButton(R.string.general_ok) { dialog, _ ->
                    dialog.dismiss()
                    // Both confirming and cancelling the alert also close the boost dialog, so
                    // every error path ends the sheet.
                    dismiss()
                }
                .show()
    }

    inner class BoostMemeInAppObserver: PurchaseFlowObserver(){
        /**
         * Neither store completion nor purchase start changes the UI here; loading is shown only
         * once backend validation starts.
         */
        override fun onCompletedInStore() {
        }

        override fun onStorePurchaseStarted() {
        }

        override fun onBackendValidationStarted() {
            viewHolder.setLoadingMode()
        }

        override fun onCompleted() {
            // Swapping the loader for the animation view shows the thank-you tick, and
            // animationListener dismisses when it ends.
            viewHolder.inappLoader.visibility = View.GONE
            viewHolder.boostCompletedAnimationView.visibility = View.VISIBLE
            animator?.startAnimation(thankYouAnimation)
        }

        /**
         * A store failure closes the sheet without an alert.
         */
        override fun onFailedOnStore() {
            dismiss()
        }

        /**
         * errorCode is not used; every backend failure shows the same validation-error alert.
         */
        override fun onFailedOnBackend(errorCode: Int?) {
            showAlert(
                    title = activity.getString(R.string.iap_purchase_validation_error_dialog_title),
                    message = activity.getString(R.string.iap_purchase_validation_error_dialog_text)
            )
        }
    }
}
