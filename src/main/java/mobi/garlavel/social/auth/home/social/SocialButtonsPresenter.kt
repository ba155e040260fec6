/*
 * Drives the social sign-in buttons. When a view holder is created, each provider button is shown
 * or hidden by its criterion, and the description text is chosen by the rename flag. On attach,
 * clicks from all seven buttons are merged into one stream. Each click first sends an analytics
 * event for its provider, tagged with the current auth reason. It is then mapped to an AuthSystem
 * and passed to AuthController to start login and wait for the result. The Email and Google
 * buttons have no criterion here, so they keep the visibility set in the layout.
 */
package mobi.garlavel.social.auth.home.social

import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.extras.utils.ViewUtils
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.auth.AppleAuthCriterion
import mobi.garlavel.auth.FacebookAuthCriterion
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion
import mobi.garlavel.auth.TwitterAuthCriterion
import mobi.garlavel.auth.VkAuthCriterion
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.util.rx.widget.throttleClicks

class SocialButtonsPresenter @Inject constructor(
    private val authController: AuthController,
    private val odnoklassnikiAuthCriterion: OdnoklassnikiAuthCriterion,
    private val vkAuthCriterion: VkAuthCriterion,
    private val twitterAuthCriterion: TwitterAuthCriterion,
    private val facebookAuthCriterion: FacebookAuthCriterion,
    private val innerEvents: InnerEventsTracker,
    private val authReasonProvider: AuthReasonProvider,
    private val appleAuthCriterion: AppleAuthCriterion,
    private val renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion
) : SimpleViewPresenter() {

    /**
     * Visibility is set only here, when the holder is created. A criterion that changes later does
     * not affect an existing holder's buttons.
     */
    override fun createViewHolder(view: View): NewBaseControllerViewHolder =
        super.createViewHolder(view).apply {
            ViewUtils.setViewVisibility(
                containerView?.findViewById<View>(R.id.bContinueWithOk),
                odnoklassnikiAuthCriterion.isOdnoklassnikiAuthEnabled()
            )
            ViewUtils.setViewVisibility(
                containerView?.findViewById<View>(R.id.bContinueWithVk),
                vkAuthCriterion.isVkAuthEnabled()
            )
            ViewUtils.setViewVisibility(
                containerView?.findViewById<View>(R.id.bContinueWithTwitter),
                twitterAuthCriterion.isTwitterAuthEnabled()
            )
            ViewUtils.setViewVisibility(
                containerView?.findViewById<View>(R.id.bContinueWithFacebook),
                facebookAuthCriterion.isFacebookAuthEnabled()
            )
            ViewUtils.setViewVisibility(
                containerView?.findViewById<View>(R.id.bContinueWithApple),
                appleAuthCriterion.isAppleAuthEnabled()
            )
            // The button lookups above pass a possibly null view to ViewUtils. This lookup uses
            // !!, so the layout must contain tvSocialAuthHomeDescription or holder creation
            // throws.
            val descriptionView = containerView?.findViewById<TextView>(R.id.tvSocialAuthHomeDescription)!!
            setDescriptionText(descriptionView)
        }

    private fun setDescriptionText(descriptionView: TextView) {
        // With the flag on, the description shows new_registration_text_follow. With it off, it
        // shows new_registration_text. The flag is read each time a holder is created.
        val textResId = if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled()) {
            R.string.new_registration_text_follow
        } else {
            R.string.new_registration_text
        }
        descriptionView.text = descriptionView.context.getString(textResId)
    }

    /**
     * Every button is looked up with !!, including buttons hidden in createViewHolder. All seven
     * ids must exist in the layout or attach throws.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // These local functions ignore the Unit click value and return a fixed AuthSystem. They
        // are passed to map below as function references.
        fun emailAuthSystem(ignore: Unit) = AuthSystem.EMAIL
        fun appleAuthSystem(ignore: Unit) = AuthSystem.APPLE
        fun googleAuthSystem(ignore: Unit) = AuthSystem.GOOGLE
        fun facebookAuthSystem(ignore: Unit) = AuthSystem.FACEBOOK
        fun twitterAuthSystem(ignore: Unit) = AuthSystem.TWITTER
        fun okAuthSystem(ignore: Unit) = AuthSystem.ODNOKLASSNIKI
        fun vkAuthSystem(ignore: Unit) = AuthSystem.VK
        // doOnNext runs before map, so a button's analytics event is sent before its AuthSystem
        // reaches onAuthSystemSelected. For example, a tap on bContinueWithVk calls onVkClicked,
        // maps to AuthSystem.VK, then calls goToLogin(VK). Throttling is applied to each button
        // before the merge, so quick taps on two different buttons both get through.
        Observable.mergeArray(
            containerView?.findViewById<View>(R.id.bContinueWithEmail)!!
                .throttleClicks()
                .doOnNext(::onEmailClicked)
                .map(::emailAuthSystem),
            containerView?.findViewById<View>(R.id.bContinueWithApple)!!
                .throttleClicks()
                .doOnNext(::onAppleClicked)
                .map(::appleAuthSystem),
            containerView?.findViewById<View>(R.id.bContinueWithGoogle)!!
                .throttleClicks()
                .doOnNext(::onGoogleClicked)
                .map(::googleAuthSystem),
            containerView?.findViewById<View>(R.id.bContinueWithFacebook)!!
                .throttleClicks()
                .doOnNext(::onFacebookClicked)
                .map(::facebookAuthSystem),
            containerView?.findViewById<View>(R.id.bContinueWithTwitter)!!
                .throttleClicks()
                .doOnNext(::onTwitterClicked)
                .map(::twitterAuthSystem),
            containerView?.findViewById<View>(R.id.bContinueWithOk)!!
                .throttleClicks()
                .doOnNext(::onOkClicked)
                .map(::okAuthSystem),
            containerView?.findViewById<View>(R.id.bContinueWithVk)!!
                .throttleClicks()
                .doOnNext(::onVkClicked)
                .map(::vkAuthSystem)
        ).subscribe(::onAuthSystemSelected).addDisposable()
    }

    /**
     * Runs once for each merged emission. goToLogin is always called before subscribeForResult.
     */
    private fun onAuthSystemSelected(authSystem: AuthSystem) {
        authController.goToLogin(authSystem)
        authController.subscribeForResult()
    }

    /**
     * Each click handler reads authReason when the click happens, not when the view is attached.
     */
    private fun onEmailClicked(ignore: Unit) {
        innerEvents.trackRegistrationEmailTapped(authReasonProvider.authReason)
    }

    private fun onOkClicked(ignore: Unit) {
        innerEvents.trackRegistrationOdnoklassnikiTapped(authReasonProvider.authReason)
    }

    private fun onTwitterClicked(ignore: Unit) {
        innerEvents.trackRegistrationTwitterTapped(authReasonProvider.authReason)
    }

    private fun onFacebookClicked(ignore: Unit) {
        innerEvents.trackRegistrationFacebookTapped(authReasonProvider.authReason)
    }

    /**
     * Google taps are reported through the GPlus tracking method.
     */
    private fun onGoogleClicked(ignore: Unit) {
        innerEvents.trackRegistrationGPlusTapped(authReasonProvider.authReason)
    }

    private fun onAppleClicked(ignore: Unit) {
        innerEvents.trackRegistrationAppleTapped(authReasonProvider.authReason)
    }

    private fun onVkClicked(ignore: Unit) {
        innerEvents.trackRegistrationVkTapped(authReasonProvider.authReason)
    }
}
