/*
 * Runs a screen where the user picks a nickname color and then buys it for a week or a month, or
 * renews or changes it when a nick-color purchase is active or an unvalidated one is pending.
 * attach reads the profile and any saved color, wires the view holder's click streams and reads
 * the transaction flags before setInitialData loads active purchases and then the available
 * colors. Each color click updates selectedColor, the nick preview and the control state. Store
 * purchases report to an inner observer, and renewals report to a repository callback. On success
 * both play an animation, write the color to the profile, exit and send the profile back as a
 * result. Every subscription goes into one CompositeDisposable, which detach disposes together
 * with the Glide target.
 */
package mobi.garlavel.inapp.nicks

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.inapp.InAppAnalyticsManager
import mobi.garlavel.inapp.InAppManager
import mobi.garlavel.inapp.InAppsPrefsCache
import mobi.garlavel.inapp.PurchaseFlowObserver
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.util.DateUtils
import mobi.garlavel.util.ImageRounder
import mobi.garlavel.view.drawable.CircleDrawable

class UserColorPresenter @Inject constructor(private val userColorRepository: UserColorRepository,
                                             private val fragment: Fragment,
                                             private val activity: AppCompatActivity,
                                             private val inAppManager: InAppManager,
                                             private val inAppsPrefsCache: InAppsPrefsCache,
                                             private val inAppAnalyticsManager: InAppAnalyticsManager,
                                             private val connectivityMonitor: ConnectivityMonitor,
                                             internal val navigationController: RootNavigationController,
                                             private val legalInfoInteractor: LegalInfoInteractor) : Presenter {

    companion object {
        private const val PURCHASE_WEEK = "week"
        private const val PURCHASE_MONTH = "month"
        private const val ARG_SELECTED_COLOR = "ARG_SELECTED_COLOR"
        private const val ARG_PROFILE = "ARG_PROFILE"
        private const val NICK_COLOR_PURCHASE_TYPE = "nick_color"
        /**
         * Request code sent with the updated profile, so the receiver can tell this result apart
         * from others.
         */
        private const val REQUEST_UPDATE_COLOR = 102
    }

    /**
     * Set in attach from the arguments, changed in place by saveSelectedColor, and returned
     * through sendResult.
     */
    internal lateinit var profile: User

    /**
     * Color string the user has chosen. It starts from saved state or the profile's current color
     * and is written out by onSaveInstanceState.
     */
    private var selectedColor: String? = null
    /**
     * Set to true only when the active purchases hold an item of the nick_color type. Nothing in
     * this class sets it back to false.
     */
    private var hasActiveGarviVo = false
    /**
     * Stays 0 when no nick-color purchase was found, and formatExpireDate turns 0 into an empty
     * string.
     */
    private var expireDateMs = 0L
    private var unvalidatedTransactionPresent = false
    /**
     * Stops a retry click from starting a second load while one is still in flight.
     */
    private var isLoading = false
    private var transactionsEnabled = true

    private lateinit var viewHolder: UserColorViewHolder
    private lateinit var controlsStateHelper: ControlsStateHelper

    private val placeholderDrawable = AppCompatResources.getDrawable(activity, R.drawable.profile)!!
    private val disposables = CompositeDisposable()
    private val boostMemeObserver = BoostMemeInAppObserver()
    /**
     * Kept as a field so that detach can clear it. Only a loaded image is made round; placeholders
     * and error drawables pass to the view as Glide gives them.
     */
    private val glideTarget = object : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            viewHolder.setAvatars(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            viewHolder.setAvatars(errorDrawable)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val roundedDrawable = ImageRounder(viewHolder.context).circular().process(resource)
            viewHolder.setAvatars(roundedDrawable)
        }
    }

    /**
     * The two outer conditions exclude each other, so exactly one of four states is shown. For
     * example, with hasActiveGarviVo true and a profile color of "#FF0000", a click on "#ff0000"
     * matches because case is ignored, so the active state is shown. A click on any other color
     * shows the change state. A null view, which getSelectedColorView can return, does nothing.
     */
    private fun onColorViewClicked(view: ColorView?) {
        if (view == null) {
            return
        }
        selectedColor = view.color

        viewHolder.selectColorView(view)

        viewHolder.updateNicksColor(ColorUtils.parseColor(selectedColor)!!)

        // controls depend on whether a nick color is already paid for and whether the current color is picked
        if (hasActiveGarviVo || unvalidatedTransactionPresent) {
            if (UserDelegate.getNicknameColorHex(profile).equals(view.color, ignoreCase = true)) {
                controlsStateHelper.showActiveColorState(formatExpireDate(expireDateMs))
            } else {
                controlsStateHelper.showChangeColorState(formatExpireDate(expireDateMs))
            }
        }

        if (!hasActiveGarviVo && !unvalidatedTransactionPresent) {
            if (UserDelegate.getNicknameColorHex(profile).equals(view.color, ignoreCase = true)) {
                controlsStateHelper.showCurrentColorState()
            } else {
                controlsStateHelper.showPurchaseState(formatExpireDate(expireDateMs))
            }
        }
    }

    /**
     * If the in-app manager is not ready, isLoading is reset before the error is shown, so the
     * retry button can run this method again.
     */
    private fun setInitialData() {
        if (isLoading) {
            return
        }
        isLoading = true
        viewHolder.showLoading(true)
        if (!inAppManager.isReady()) {
            viewHolder.onInitialLoadError()
            isLoading = false
            return
        }

        loadAvatar(profile.avatarUrl ?: "")

        viewHolder.setNicksText(profile.nick)
        viewHolder.setWorksCount(profile.num.total_posts)

        // doOnNext runs on the io thread for each response and picks the first item of the
        // nick_color type. expireTimestamp is in seconds, so 86400 becomes 86_400_000 ms. The
        // color request starts only after the purchase response because concatMap chains the two.
        val disposable = userColorRepository.getActivePurchases()
                .doOnNext { response ->
                    val purchase = response.data.items
                            ?.firstOrNull { it.purchaseType == NICK_COLOR_PURCHASE_TYPE }
                    purchase?.let {
                        hasActiveGarviVo = true
                        expireDateMs = TimeUnit.SECONDS.toMillis(purchase.expireTimestamp)
                    }
                }
                .concatMap { userColorRepository.getAvailableColors() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    viewHolder.clearColors()
                    // clearColors runs first so that a retry does not add the colors twice. A view
                    // is marked selected when its color equals selectedColor, ignoring case.
                    response.data.colors?.forEach { addColorView(it.color) }
                    // The helper is built only once the views exist, and onColorViewClicked needs
                    // it.
                    controlsStateHelper = ControlsStateHelper(viewHolder)
                    // Sets the first control state through the click path. If no color matches
                    // selectedColor, the view is null and the controls stay unchanged.
                    onColorViewClicked(viewHolder.getSelectedColorView())
                    viewHolder.showLoading(false)
                    viewHolder.onInitialLoadSuccess()
                    isLoading = false
                }, {
                    viewHolder.onInitialLoadError()
                    isLoading = false
                })
        disposable.addToDisposable(disposables)

        // Prices come from InAppManager synchronously, without waiting for the network chain.
        updatePrices()

        // Shows the preview in the chosen color at once, before the color list arrives.
        viewHolder.updateNicksColor(ColorUtils.parseColor(selectedColor)!!)
    }

    private fun updatePrices() {
        val nickWeekPrice = String.format(activity.getString(R.string.iap_price_week), inAppManager.getColoredNickPriceWeek().price)
        val nickMonthPrice = String.format(activity.getString(R.string.iap_price_month), inAppManager.getColoredNickPriceMonth().price)
        viewHolder.setMonthPrice(nickMonthPrice)
        viewHolder.setWeekPrice(nickWeekPrice)
    }

    /**
     * Called only after a successful purchase or renewal, just before the profile is sent back.
     */
    private fun saveSelectedColor() {
        profile.nicknameColor = selectedColor
    }

    /**
     * Both cancelling and pressing OK exit the screen, so every error shown here ends the flow.
     */
    private fun showDismissDialog(title: String, message: String) {
        AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setOnCancelListener { navigationController.exit() }
                .setPositiveButton(R.string.general_ok) { dialog, _ ->
                    dialog.dismiss()
                    navigationController.exit()
                }
                .show()
    }

    /**
     * With an unvalidated transaction pending and no connection, the renewal is refused. Otherwise
     * the choice is cached before the request. On success, the profile is updated and returned
     * only after the animation's callback runs.
     */
    private fun tryToRenewColor() {
        if (unvalidatedTransactionPresent && !connectivityMonitor.isActive) {
            val msg = activity.getString(R.string.profile_username_colors_unavailable_alert_message)
            showDismissDialog("", msg)
            return
        }
        viewHolder.showLoading(true)
        inAppsPrefsCache.saveLastChoosenGarviVo(selectedColor!!)
        userColorRepository.updateGarviVo(selectedColor!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewHolder.showLoading(false)
                    viewHolder.startPurchaseCompletedAnimation {
                        saveSelectedColor()
                        navigationController.exit()
                        navigationController.sendResult(REQUEST_UPDATE_COLOR, profile)
                    }
                }, {
                    val msg = activity.getString(R.string.profile_username_colors_unavailable_alert_message)
                    showDismissDialog("", msg)
                    viewHolder.showLoading(false)
                })
                .addToDisposable(disposables)
    }

    private fun addColorView(color: String) {
        viewHolder.addColorView(color, selectedColor.equals(color, true))
                .subscribe { onColorViewClicked(it) }
                .addToDisposable(disposables)
    }

    /**
     * A zero time gives an empty string. Any other value is formatted as a slash-separated date
     * inside the duration text.
     */
    private fun formatExpireDate(dateMs: Long) = if (dateMs == 0L) "" else String.format(activity.getString(R.string.profile_username_color_description_duration_formatted),
            DateUtils.formatDateOnlyWithSlashes(dateMs))

    /**
     * Any purchase type other than PURCHASE_WEEK buys the month product. The choice is cached
     * before the store flow starts, and the result reaches boostMemeObserver, observed with the
     * activity as owner.
     */
    private fun initPurchaseProcess(purchaseType: String) {
        if (!transactionsEnabled) {
            val msg = activity.getString(R.string.profile_username_colors_unavailable_alert_message)
            showDismissDialog("", msg)
            return
        }
        inAppsPrefsCache.saveLastChoosenGarviVo(selectedColor!!)
        viewHolder.showLoading(true)
        (if (purchaseType == PURCHASE_WEEK) inAppManager.buyColoredNickWeek(activity) else inAppManager.buyColoredNickMonth(activity))
                .observe(activity, boostMemeObserver)
    }

    /**
     * An empty URL shows the static profile drawable. Otherwise Glide loads the image into
     * glideTarget, bound to the fragment, with a circle placeholder and 32-bit ARGB decoding.
     */
    private fun loadAvatar(avatarUrl: String) {
        if (TextUtils.isEmpty(avatarUrl)) {
            viewHolder.setAvatars(placeholderDrawable)
        } else {
            val placeholder = CircleDrawable(-0xbbbbbc, 1)
            Glide.with(fragment)
                    .asDrawable()
                    .apply(RequestOptions().placeholder(placeholder).format(DecodeFormat.PREFER_ARGB_8888))
                    .load(avatarUrl)
                    .into(glideTarget)
        }
    }

    override fun attach(view: View, args: Bundle) {
        profile = args.getParcelable(ARG_PROFILE)!!
        // A color saved in the arguments takes precedence over the profile's current nick color.
        selectedColor = args.get(ARG_SELECTED_COLOR)?.let { args.get(ARG_SELECTED_COLOR) as String }
                ?: UserDelegate.getNicknameColorHex(profile)

        viewHolder = UserColorViewHolder(view)
        viewHolder.tosClick()
                .subscribe { legalInfoInteractor.showTos() }
                .addToDisposable(disposables)
        viewHolder.privacyClick()
                .subscribe { legalInfoInteractor.showPrivacy() }
                .addToDisposable(disposables)
        viewHolder.buyWeek()
                .subscribe {
                    val priceInfo = inAppManager.getColoredNickPriceWeek()
                    // Analytics are recorded before initPurchaseProcess checks
                    // transactionsEnabled, so a click is tracked even when the purchase is
                    // refused.
                    inAppAnalyticsManager.trackByColorNickWeekClick(priceInfo.priceAmount, priceInfo.currencyCode, selectedColor!!)
                    initPurchaseProcess(PURCHASE_WEEK)
                }
                .addToDisposable(disposables)
        viewHolder.buyMonth()
                .subscribe {
                    val priceInfo = inAppManager.getColoredNickPriceMonth()
                    inAppAnalyticsManager.trackByColorNickMonthClick(priceInfo.priceAmount, priceInfo.currencyCode,
                            selectedColor!!)
                    initPurchaseProcess(PURCHASE_MONTH)
                }
                .addToDisposable(disposables)
        viewHolder.renew()
                .subscribe { tryToRenewColor() }
                .addToDisposable(disposables)
        viewHolder.retryClick().subscribe { setInitialData() }.addToDisposable(disposables)
        // Both flags are read before setInitialData, so the first call to onColorViewClicked sees
        // them.
        transactionsEnabled = inAppManager.isTransactionsEnabled()
        unvalidatedTransactionPresent = inAppManager.isUnvalidatedColoredNickTransactionPresent()
        setInitialData()
    }

    /**
     * The Glide target is cleared first so that no late image reaches the view holder after it is
     * unbound.
     */
    override fun detach() {
        Glide.with(fragment).clear(glideTarget)
        disposables.safeDispose()
        viewHolder.unbind()
    }

    /**
     * Nothing is written when no color is selected. attach reads the value back from
     * ARG_SELECTED_COLOR.
     */
    fun onSaveInstanceState(outBundle: Bundle) {
        selectedColor?.run {
            outBundle.putString(ARG_SELECTED_COLOR, this)
        }
    }

    /**
     * Completion does the same as a successful renewal. A backend failure shows a dialog that
     * exits the screen. A store failure only hides the loading indicator, so the user can try
     * again.
     */
    inner class BoostMemeInAppObserver : PurchaseFlowObserver() {
        override fun onCompleted() {
            viewHolder.showLoading(false)
            viewHolder.startPurchaseCompletedAnimation {
                saveSelectedColor()
                navigationController.exit()
                navigationController.sendResult(REQUEST_UPDATE_COLOR, profile)
            }
        }

        override fun onFailedOnBackend(errorCode: Int?) {
            val title = activity.getString(R.string.iap_purchase_validation_error_dialog_title)
            val msg = activity.getString(R.string.iap_purchase_validation_error_dialog_text)
            showDismissDialog(title, msg)
        }

        override fun onFailedOnStore() {
            viewHolder.showLoading(false)
        }
    }
}
