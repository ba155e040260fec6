/*
 * Shows server-issued bans and strikes one at a time as a sliding popup laid over the activity's
 * content view. After attach(), auth session updates that report unnotified bans or strikes
 * trigger a fetch. Items not yet shown go into a pending queue, and the head of that queue is
 * shown whenever nothing is current. The item on screen is kept in banUpdateHelper.currentBan,
 * which blocks the next popup and lets onRestoreInstanceState re-show it after recreation.
 * Closing, confirming, back press, collapsing the panel and a successful delete all go through
 * acknowledgeBan, which reports the item as viewed and then dismisses it and advances the queue.
 */
package mobi.garlavel.bans.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.fragment.app.FragmentManager
import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.bundle.createBundle
import com.google.gson.Gson
import com.sothree.slidinguppanel.CustomSlidingPanelScrollView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.bans.BanType
import mobi.garlavel.bans.BanViewUtils
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.messenger.backend.account.AccountUpdater
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.auth.AuthSessionBase
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.util.getErrorText
import mobi.garlavel.view.sliding.ScrollableChildViewHelper

/**
 * Activity-scoped controller for the ban.BanPopupController interface. attach() must run for
 * session-driven refreshes to happen, and detach() undoes that registration.
 */
@ActivityScope
class BanPopupController @Inject constructor(
    @param:Named("fun_rest_interface") private val api: Retrofit.FunRestInterface,
    private val activity: Activity,
    private val galleryViewProvider: GalleryViewProvider,
    private val fragmentManager: FragmentManager,
    private val snackHelper: SnackHelper,
    private val banUpdateHelper: BanUpdateHelper,
    private val gson: Gson,
    private val accountUpdater: AccountUpdater,
    private val authSessionManager: AuthSessionManager
) : ban.BanPopupController {
    /**
     * Non-null only between inflatePopup and hidePopup, so isPopupShowing and showError both
     * depend on it.
     */
    private var popupView: View? = null
    /**
     * Replaced by each inflatePopup; hidePopup leaves it set, so it still refers to the last popup
     * shown.
     */
    private var viewHolder: BanViewHolder? = null
    /**
     * Null until the first list load, then replaced wholesale by each load; only items with
     * wasShown false are queued, and the head is shown next.
     */
    private var pendingBans: ArrayList<BanInfo>? = null
    /**
     * Passed to the strike condition text; set by loadStrike or by the size of the most recently
     * loaded strike list, whichever ran last.
     */
    private var strikeCount: Int = 0
    /**
     * Kept so detach can cancel a slide-in that is still running.
     */
    private var slideAnimation: Animation? = null

    /**
     * An ArraySet, so registering the same callback twice still notifies it only once per change.
     */
    private val overlayCallbacks = ArraySet<OverlayVisibilityCallback>()
    /**
     * Both callbacks pass false, so a refresh only happens when the session reports unnotified
     * bans or strikes.
     */
    private val sessionListener: AuthSessionBase.AuthSessionCallback = object : AuthSessionBase.AuthSessionCallback {
        override fun onProfileInfoUpdate(profile: User?) {
            refreshBansAndStrikes(false)
        }

        override fun onSessionUpdate(session: AuthSessionBase?) {
            refreshBansAndStrikes(false)
        }
    }

    fun addOverlayVisibilityCallback(callback: OverlayVisibilityCallback) {
        overlayCallbacks.add(callback)
    }

    fun removeOverlayVisibilityCallback(callback: OverlayVisibilityCallback) {
        overlayCallbacks.remove(callback)
    }

    /**
     * Pair with detach(), or the session keeps a reference to this controller's listener.
     */
    fun attach() {
        authSessionManager.authSession.addCallback(sessionListener)
    }

    fun detach() {
        authSessionManager.authSession.removeCallback(sessionListener)
        // A screen that goes away takes its popup along, so the next screen's popup is not blocked;
        // a recreated screen keeps it for onRestoreInstanceState.
        if (activity.isFinishing && popupView != null) banUpdateHelper.currentBan = null
        // inflatePopup loads a new animation each time, so dropping this one loses nothing.
        slideAnimation?.cancel()
        slideAnimation = null
    }

    /**
     * Perform a request to load a popup ban by banId.
     * @param banId - ban identifier.
     */
    @SuppressLint("CheckResult")
    fun loadBan(banId: String) {
        // The response data is cast to Ban; load errors only appear as a snackbar when a popup
        // view is already present.
        api.getBan(banId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onBanLoaded(it) },
                { onBanLoadError(it) })
    }

    /**
     * Perform a request to load a popup strike by strikeId.
     * @param strikeId - strike identifier.
     * @param countFromActivity - last known strike count.
     */
    @SuppressLint("CheckResult")
    fun loadStrike(strikeId: String?, countFromActivity: Int = 0) {
        // A null id returns before strikeCount is touched.
        if (strikeId == null) {
            return
        }
        // Set before the request so the strike's condition text uses this count, unless a list
        // load overwrites it first.
        strikeCount = countFromActivity
        api.getStrike(strikeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onStrikeLoaded(it) },
                { onStrikeLoadError(it) })
    }

    /**
     * Check if popup is shown and close it with progress.
     * @return true if popup is shown.
     */
    fun onBackPressed(): Boolean {
        // Consumes back while an item is current; the popup closes only after the viewed request
        // finishes, whether or not it succeeds.
        banUpdateHelper.currentBan?.let { ban ->
            acknowledgeBan(ban)
            return true
        }
        return false
    }

    /**
     * Restore popup after activity recreate
     */
    fun onRestoreInstanceState() {
        // Uses the item kept in banUpdateHelper, so it also works when this controller instance
        // was recreated with the activity.
        banUpdateHelper.currentBan?.let { ban ->
            showBanPopup(ban)
        }
    }

    override fun onRestoreState() = onRestoreInstanceState()

    override fun isPopupShowing(): Boolean = popupView != null

    fun onResume() {
        // The extra is not removed here, so every resume of an activity started with NEW_BAN
        // requests an account update.
        if (activity.intent.hasExtra(NEW_BAN)) {
            accountUpdater.updateAccount()
        }
        // Appeals cancelled elsewhere are reverted on the current item and on the first matching
        // pending item, then the set is cleared so each id is handled once.
        banUpdateHelper.canceledAppealsBanId.run {
            for (id in this) {
                banUpdateHelper.currentBan?.let {
                    if (it.id.contentEquals(id)) {
                        setBanAppealed(it, false)
                    }
                }
                // Without a pending list, the loop moves on to the next id after checking the
                // current item.
                for (pendingBan in pendingBans ?: continue) {
                    if (pendingBan.id.contentEquals(id)) {
                        setBanAppealed(pendingBan, false)
                        break
                    }
                }
            }
            clear()
        }
    }

    @SuppressLint("CheckResult")
    private fun refreshBansAndStrikes(refreshAll: Boolean) {
        val haveUnnotifiedStrikes = authSessionManager.authSession.haveUnnotifiedStrikes()
        val haveUnnotifiedBans = authSessionManager.authSession.haveUnnotifiedBans()
        // With nothing unnotified and no forced refresh, no request is made.
        if (!haveUnnotifiedStrikes && !haveUnnotifiedBans && !refreshAll) {
            return
        }

        // Both flags set, or refreshAll, fetches bans and strikes together; otherwise only the
        // flagged kind is fetched. For example, strikes true and bans false sends only getStrikes,
        // and the result arrives as a RestResponse holding a StrikeList.
        val request = when {
            refreshAll || (haveUnnotifiedStrikes && haveUnnotifiedBans) -> {
                // zipWith waits for both responses and emits one merged list with bans before
                // strikes; if either call fails, the whole request fails and the error is ignored.
                api.getBans()
                    .zipWith(
                        api.getStrikes(),
                        BiFunction<RestResponse<*>,
                            RestResponse<*>,
                            ArrayList<BanInfo>> { banResp, strikeResp ->
                            val items = ArrayList<BanInfo>()
                            (banResp.data as? BanList)?.run {
                                if (this.bans != null) {
                                    items.addAll(this.bans)
                                }
                            }
                            (strikeResp.data as? StrikeList)?.run {
                                if (this.strikes != null) {
                                    items.addAll(this.strikes)
                                    // Runs inside the zipper, before onBansLoaded receives the
                                    // merged list.
                                    strikeCount = this.strikes.size
                                }
                            }
                            items
                        }
                    )
            }
            haveUnnotifiedStrikes -> {
                api.getStrikes()
            }
            haveUnnotifiedBans -> {
                api.getBans()
            }
            else -> return
        }
        // Load errors are dropped without feedback; the next session update retries.
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onBansLoaded(it) },
                { ignoreLoadError(it) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun onBansLoaded(response: Any?) {
        val banList = ArrayList<BanInfo>()
        when (response) {
            is RestResponse<*> -> {
                when (val data = response.data) {
                    is BanList -> {
                        banList.addAll(data.bans)
                    }
                    is StrikeList -> {
                        banList.addAll(data.strikes)
                        strikeCount = data.strikes.size
                    }
                }
            }
            else -> {
                // work with merged response from combined bans and strikes
                banList.addAll(response as ArrayList<BanInfo>)
            }
        }
        // The previous queue is discarded. For example, with three loaded items where only the
        // second has wasShown true, the queue holds the first and the third.
        pendingBans = ArrayList()
        for (banInfo in banList) {
            if (!banInfo.wasShown) {
                pendingBans?.add(banInfo)
            }
        }
        // Nothing new appears while an item is still current; it waits until dismissBan.
        showFirstPendingBan()
    }

    private fun ignoreLoadError(throwable: Throwable?) {
        /* ignored on purpose */
    }

    @SuppressLint("CheckResult")
    private fun acknowledgeBan(ban: BanInfo) {
        // viewed is always true here. doFinally runs on success and on error, so the popup is
        // dismissed even when the server call fails.
        setProgressVisible(true)
        createViewedRequest(ban, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onAcknowledgeFinished(ban) }
            .subscribe(
                { },
                { ignoreLoadError(it) })
    }

    private fun onBanLoaded(response: RestResponse<*>) {
        // Assumes the response data is a Ban; showBanPopup replaces any popup already on screen.
        showBanPopup((response.data as Ban).ban)
    }

    private fun onStrikeLoaded(response: RestResponse<*>) {
        showBanPopup((response.data as Strike).strike)
    }

    private fun onBanLoadError(throwable: Throwable) {
        showError(throwable.getErrorText(activity, gson))
    }

    private fun onStrikeLoadError(throwable: Throwable) {
        showError(throwable.getErrorText(activity, gson))
    }

    private fun onAcknowledgeFinished(ban: BanInfo) {
        dismissBan(ban)
    }

    private fun hidePopup() {
        // commitNow removes the fragment immediately, so a following inflatePopup cannot find the
        // old fragment under the same tag.
        fragmentManager.findFragmentByTag(BAN_FRAGMENT_TAG)?.run {
            this@BanPopupController.fragmentManager.beginTransaction()
                .remove(this)
                .commitNow()
        }
        // Overlay callbacks hear false only when a popup view actually existed.
        popupView?.run {
            visibility = View.GONE
            (galleryViewProvider.getContentView() as ViewGroup).removeView(this)
            notifyOverlayVisibility(false)
            popupView = null
        }
    }

    private fun notifyOverlayVisibility(visible: Boolean) {
        for (callback in overlayCallbacks) {
            callback.onVisibilityChanged(visible)
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // Touches the last bound view holder; with none, nothing is shown.
        ViewUtils.setViewVisibility(viewHolder?.progress, visible)
    }

    private fun showError(error: String) {
        // Without a popup view the error is not shown at all.
        popupView?.run {
            snackHelper.showNotification(this, error)
        }
    }

    private fun showBanPopup(banInfo: BanInfo) {
        // Hiding first keeps at most one popup view and one preview fragment in place.
        hidePopup()
        inflatePopup(banInfo)
    }

    private fun dismissBan(ban: BanInfo) {
        // Cleared before showFirstPendingBan, which shows nothing while currentBan is set;
        // swapping the order would stall the queue.
        banUpdateHelper.currentBan = null
        setProgressVisible(false)
        hidePopup()
        // The dismissed item leaves the queue only here, so the head that was shown is removed
        // before the next head is taken.
        pendingBans?.remove(ban)
        showFirstPendingBan()
    }

    private fun deleteBannedItem(ban: BanInfo) {
        // CONTENT deletes by the related content id, and COMMENT by the comment's cid and id. If
        // the related object is null, nothing happens. Any other type throws
        // IllegalArgumentException.
        when (ban.banType) {
            BanType.CONTENT -> {
                ban.relatedContent?.run {
                    setProgressVisible(true)
                    api.deleteBanContent(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { onDeleteContentSuccess(ban, it) },
                            { onDeleteContentError(it) })
                }
            }
            BanType.COMMENT -> ban.relatedComment?.run {
                setProgressVisible(true)
                api.deleteBanComment(cid, id, null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onDeleteCommentSuccess(ban, it) },
                        { onDeleteCommentError(it) })
            }
            else -> throw IllegalArgumentException()
        }
    }

    private fun onDeleteContentSuccess(ban: BanInfo, response: RestResponse<*>) {
        // The delete response is unused; the item is then acknowledged like a close.
        acknowledgeBan(ban)
    }

    private fun onDeleteContentError(throwable: Throwable) {
        showError(throwable.getErrorText(activity, gson))
    }

    private fun onDeleteCommentSuccess(ban: BanInfo, response: RestResponse<*>) {
        acknowledgeBan(ban)
    }

    private fun onDeleteCommentError(throwable: Throwable) {
        showError(throwable.getErrorText(activity, gson))
    }

    private fun showFirstPendingBan() {
        // The head stays in pendingBans while it is shown, so a second call before dismissBan
        // shows nothing new.
        if (banUpdateHelper.currentBan == null) {
             pendingBans?.firstOrNull()
                ?.let {
                     showBanPopup(it)
                }
        }
    }

    private fun setBanAppealed(ban: BanInfo, appealed: Boolean) {
        // Mutates the shared BanInfo, so the same object in pendingBans and in currentBan sees the
        // change; the button text follows from updateAppealButtonText.
        ban.isAppealed = appealed
        viewHolder?.updateAppealButtonText()
    }

    @SuppressLint("CheckResult")
    private fun sendAppeal(ban: BanInfo) {
        // Progress is hidden in doFinally on both outcomes. On success the item is marked appealed
        // and AppealsActivity is opened.
        setProgressVisible(true)
        createAppealRequest(ban)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setProgressVisible(false) }
            .subscribe(
                { onAppealSuccess(ban, it) },
                { onAppealError(it) })
    }

    private fun createViewedRequest(banInfo: BanInfo, viewed: Boolean): Observable<RestResponse<Void>> {
        // StrikeInfo items go to the strike endpoint, and every other BanInfo goes to the ban
        // endpoint.
        return when (banInfo) {
            is StrikeInfo -> {
                api.strikeViewed(banInfo.id, viewed)
            }
            else -> {
                api.banViewed(banInfo.id, viewed)
            }
        }
    }

    private fun createAppealRequest(ban: BanInfo): Observable<RestResponse<Void>> {
        // Same split as createViewedRequest: strikes and bans use separate appeal endpoints.
        return when (ban) {
            is StrikeInfo -> api.createAppealForStrike(ban.id)
            else -> api.createAppealForBan(ban.id)
        }
    }

    private fun onAppealError(throwable: Throwable) {
        showError(throwable.getErrorText(activity, gson))
    }

    private fun onAppealSuccess(ban: BanInfo, response: RestResponse<*>) {
        setBanAppealed(ban, true)
        openAppealsScreen()
    }

    private fun inflatePopup(ban: BanInfo) {
        // Set before anything is inflated, so the queue is blocked and restore can find this item
        // even if inflation stops early.
        banUpdateHelper.currentBan = ban
        (galleryViewProvider.getContentView() as ViewGroup).run {
            // Inflated against the content view for layout params but not attached; addView
            // attaches it below.
            popupView = LayoutInflater.from(activity).inflate(getPopupLayout(), this, false)
            popupView?.let { view ->
                notifyOverlayVisibility(true)
                addView(view)
                viewHolder = BanViewHolder(view, ban)
                // When a preview fragment is returned, it receives the item under ARG_BAN, and the
                // panel's scrollable view is pointed at the popup's scroll view.
                getPreviewFragment(ban)?.run {
                    arguments = createBundle { set(ARG_BAN, ban) }
                    // Unlike the removal in hidePopup, this add is committed asynchronously.
                    this@BanPopupController.fragmentManager.beginTransaction()
                        .add(R.id.popupContentContainer, this, BAN_FRAGMENT_TAG)
                        .commit()
                    viewHolder?.run {
                        slidingPanel.setScrollableView(scrollView)
                    }
                }
                view.visibility = View.VISIBLE
                slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
                // The slide-up uses the platform's short animation time instead of the duration in
                // the animation resource.
                val duration = activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                slideAnimation?.duration = duration
                view.startAnimation(slideAnimation)
            }
        }
    }

    private fun openAppealsScreen() {
        val appealsIntent = Intent(activity, AppealsActivity::class.java)
        activity.startActivity(appealsIntent)
    }

    /**
     * Binds the popup's views, sets which buttons show for the given item and wires the click
     * handlers back to the controller.
     */
    inner class BanViewHolder(view: View, val ban: BanInfo) : BaseControllerViewHolder(view) {
        @BindView(R.id.remove)
        protected lateinit var removeButton: Button

        @BindString(R.string.ban_popup_button_show_appeal)
        protected lateinit var banPopupButtonShowAppealTitle: String

        @BindString(R.string.ban_popup_button_open_appeal)
        protected lateinit var banPopupButtonOpenAppealTitle: String

        @BindView(R.id.appeal)
        protected lateinit var appealButton: Button

        @BindView(R.id.confirm)
        protected lateinit var confirmButton: Button

        @BindView(R.id.condition)
        protected lateinit var conditionText: TextView

        @BindView(R.id.general_progress)
        lateinit var progress: View

        @BindView(R.id.sliding_layout)
        lateinit var slidingPanel: SlidingUpPanelLayout

        @BindView(R.id.infoContainer)
        lateinit var infoContainer: LinearLayout

        @BindView(R.id.ban_content_scrollview)
        lateinit var scrollView: CustomSlidingPanelScrollView

        init {
            // && binds tighter than ||, so the info block shows for any strike, or for a ban that
            // is both shortable and active.
            ViewUtils.setViewVisibility(infoContainer, ban is StrikeInfo || ban.isShortable && ban.isActive)
            ViewUtils.setViewVisibility(removeButton, isRemovable(ban))
            ViewUtils.setViewVisibility(appealButton, isAppealable(ban))
            // Confirm shows unless both remove and appeal show. For example, an active, shortable,
            // appealable ban with dateUntilMinimum set hides confirm, while an inactive ban shows
            // only confirm.
            ViewUtils.setViewVisibility(confirmButton, isConfirmButtonVisible(ban))
            updateAppealButtonText()
            conditionText.text = when (ban) {
                is StrikeInfo -> {
                    // Strikes use the controller's strikeCount, read when the holder is built.
                    BanViewUtils.getConditionTextForStrike(context, ban, strikeCount)
                }
                else -> BanViewUtils.getConditionTextForBan(context, ban)
            }
            slidingPanel.run {
                addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
                    override fun onPanelSlide(panel: View?, slideOffset: Float) {
                        /* not needed in this flow */
                    }

                    override fun onPanelStateChanged(
                        panel: View?,
                        previousState: SlidingUpPanelLayout.PanelState?,
                        newState: SlidingUpPanelLayout.PanelState?
                    ) {
                        // Collapsing the panel counts as closing the popup and acknowledges the
                        // item.
                        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            acknowledgeBan(ban)
                        }
                    }
                })
                setScrollableViewHelper(ScrollableChildViewHelper())
            }
        }

        private fun isConfirmButtonVisible(ban: BanInfo): Boolean {
            return !isRemovable(ban) || !isAppealable(ban)
        }

        private fun isAppealable(ban: BanInfo): Boolean {
            // Strikes count as appealable whenever they are active, whatever canBeAppealed says.
            return (ban.canBeAppealed || ban is StrikeInfo) && ban.isActive
        }

        private fun isRemovable(ban: BanInfo): Boolean {
            // All three conditions are needed; a missing dateUntilMinimum alone hides the remove
            // button.
            return ban.isActive && ban.isShortable && ban.dateUntilMinimum != null
        }

        @OnClick(R.id.appeal)
        protected fun appealClick() {
            // An item already appealed only opens the appeals screen; no second request is sent.
            if (ban.isAppealed) {
                openAppealsScreen()
            } else {
                sendAppeal(ban)
            }
        }

        @OnClick(R.id.close, R.id.confirm)
        protected fun closePopup() {
            acknowledgeBan(ban)
        }

        @OnClick(R.id.remove)
        protected fun removeBanned() {
            deleteBannedItem(ban)
        }

        fun updateAppealButtonText() {
            // The show-appeal title is used after appealing, and the open-appeal title before.
            appealButton.text = if (ban.isAppealed) banPopupButtonShowAppealTitle else banPopupButtonOpenAppealTitle
        }
    }

    companion object {
        /**
         * ARG_BAN is the fragment argument key, BAN_FRAGMENT_TAG locates the preview fragment for
         * removal, and NEW_BAN is the intent extra checked in onResume.
         */
        const val ARG_BAN = "ARG_BAN"
        const val BAN_FRAGMENT_TAG = "BAN_FRAGMENT_TAG"
        const val NEW_BAN = "NEW_BAN"
    }
}
