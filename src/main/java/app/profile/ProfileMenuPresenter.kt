/*
 * Drives the own-profile screen's toolbar menu and its header view: it inflates and filters the
 * menu, routes item taps to navigation with an analytics event, and reacts to header clicks and to
 * the user and purchase streams. bindView must run before prepareMenu or any stream callback,
 * since those read the header through requireHeaderView, and release undoes what bindView set up.
 * The colour flow and whether the coloured nickname is shown both come from resolvePurchaseState.
 * It combines remote criteria, the session's subscription flag and the last value emitted by the
 * colour purchase stream.
 */
package app.profile

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.gnext.x.R
import rxutils.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import listeners.MenuActionListener
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.UserInfoRules
import mobi.garlavel.inapp.nicks.UserColorRepository
import mobi.garlavel.inapp.InAppCriterion
import subscription.PaidSubscriptionCriterion
import badge.OwnProfileBadgeController
import settingsanalytics.AnalyticsTracker
import studio.StudioCriterion

class ProfileMenuPresenter(
    private val userProfileActionsInteractions: ProfileNavigator,
    private val userColorRepository: UserColorRepository,
    private val inAppCriterion: InAppCriterion,
    private val profileViewModel: ProfileViewModel,
    private val ownProfileBadgeViewController: OwnProfileBadgeController,
    private val authSessionManager: AuthSessionManager,
    private val settingsAnalytics: AnalyticsTracker,
    private val paidSubscriptionCriterion: PaidSubscriptionCriterion,
    private val studioCriterion: StudioCriterion,
) {
    /**
     * Holds every subscription made in bindView. release clears it rather than disposing it, so
     * the same presenter can be bound again afterwards.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept so release can detach it, because observeForever ties the observer to no lifecycle and
     * it would otherwise keep receiving user updates.
     */
    private var userObserver: Observer<User>? = null
    private var headerView: ProfileViewHolder? = null
    /**
     * Last value emitted by the colour purchase stream, used as the old-in-app-purchased input of
     * resolvePurchaseState. release leaves it unchanged, so a later bindView starts from the
     * previous value.
     */
    private var colorNicknameEnabled = false

    fun release() {
        if (userObserver != null) {
            profileViewModel.getUserData().removeObserver(userObserver!!)
        }
        ownProfileBadgeViewController.release()
        disposables.clear()
        headerView?.unbind()
        headerView = null
    }

    /**
     * Returns true when the item is consumed here, and each known item logs a menu event before
     * opening its screen. Example: profileLogout logs "log_out", asks the navigator to log out,
     * then returns true.
     */
    fun handleMenuItem(item: MenuItem, actionListener: MenuActionListener): Boolean {
        when (item.itemId) {
            R.id.profileBilling -> {
                settingsAnalytics.trackMenuItem("my_purchases")
                userProfileActionsInteractions.openMyPurchases()
            }
            R.id.profileSettings -> {
                settingsAnalytics.trackMenuItem("settings")
                userProfileActionsInteractions.openProfileSettings()
            }
            R.id.profilePremium -> {
                settingsAnalytics.trackMenuItem("premium")
                userProfileActionsInteractions.openSubscriptionSettings()
            }
            R.id.profileSynoNix -> {
                settingsAnalytics.trackMenuItem("my_premium")
                userProfileActionsInteractions.openPremiumSettings()
            }
            R.id.profileBlockedUsers -> {
                settingsAnalytics.trackMenuItem("blocked_users")
                userProfileActionsInteractions.openBlockedUsers()
            }
            R.id.profileAppeals -> {
                settingsAnalytics.trackMenuItem("appeals")
                userProfileActionsInteractions.openAppeals()
            }
            R.id.profileSupport -> {
                settingsAnalytics.trackMenuItem("support")
                userProfileActionsInteractions.openSupport()
            }
            R.id.profileLogout -> {
                settingsAnalytics.trackMenuItem("log_out")
                userProfileActionsInteractions.triggerLogout()
            }
            R.id.profileUserColor -> {
                settingsAnalytics.trackMenuItem("username_color")
                // With no loaded user nothing opens, yet the item still counts as handled.
                profileViewModel.getUser()?.let {
                    userProfileActionsInteractions.openUserColorPicker(it, actionListener)
                }
            }
            // Logs the event but reports the item as unhandled, leaving it to the caller.
            R.id.profileMainSettings -> {
                settingsAnalytics.trackMainSettings()
                return false
            }
            R.id.profileEdit -> {
                settingsAnalytics.trackMenuItem("edit_profile")
                userProfileActionsInteractions.openEditProfile(profileViewModel.getUser())
            }
            else -> {
                return false
            }
        }
        return true
    }

    fun prepareMenu(menu: Menu) {
        menu.findItem(R.id.profileBilling).isVisible = inAppCriterion.isBillingEnabled()
        // The colour item shows only in the OLD flow, for example with the experiment off and old
        // in-app purchases enabled.
        menu.findItem(R.id.profileUserColor).isVisible =
            resolvePurchaseState().first == PurchaseState.OLD
        // With the subscription experiment on, exactly one of the purchase item and the
        // owned-premium item is visible, depending on whether the session holds a subscription.
        // With the experiment off, both stay hidden.
        menu.findItem(R.id.profilePremium).isVisible =
            paidSubscriptionCriterion.isSubscriptionExperimentEnabled() &&
                !authSessionManager.getSession().isSubscriptionPurchased()
        menu.findItem(R.id.profileSynoNix).isVisible =
            paidSubscriptionCriterion.isSubscriptionExperimentEnabled() &&
                authSessionManager.getSession().isSubscriptionPurchased()

        val colorMenuItem = menu.findItem(R.id.profileUserColor)
        // Hands the colour item to the header. This throws if bindView has not run or if release
        // has cleared the header.
        requireHeaderView().menuItem = colorMenuItem
    }

    /**
     * Safe calls skip any item or icon the menu lacks, and alpha follows Drawable's range of 0 to
     * 255.
     */
    fun setMenuIconAlpha(menu: Menu, alpha: Int) {
        menu.findItem(R.id.profileMainSettings)?.icon?.alpha = alpha
        menu.findItem(R.id.profileShare)?.icon?.alpha = alpha
    }

    fun createMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_me, menu)
    }

    fun bindView(container: View, actionListener: MenuActionListener) {
        headerView = ProfileViewHolder(container)
        // Purchase state is read on the IO scheduler but delivered on the main thread, because the
        // handler rebinds header views.
        userColorRepository.observeUserColorPurchased().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { onNicknameColorResult(it) }
            .addTo(disposables)
        requireHeaderView().addMemeClicks().subscribe { refreshActions(it) }.addTo(disposables)
        requireHeaderView().nicknameClicks().subscribe {
            handlePurchaseState(
                it,
                actionListener
            )
        }.addTo(disposables)
        // Badge taps reach checkPaidSubscription only when shouldShowPaywall accepts them, and
        // even then the premium screen opens only if the prompt criterion is on.
        requireHeaderView().badgeAnimationClicks().filter { shouldShowPaywall(it) }
            .subscribe { onRefreshSubscription(it) }.addTo(disposables)
        requireHeaderView().applyProfileInfoVisibility(false)
        // Binds from whatever colorNicknameEnabled holds now, and the stream subscription above
        // rebinds it when it emits.
        requireHeaderView().bindUserColorName(resolvePurchaseState().second)
        requireHeaderView().setAddMemeVisible(studioCriterion.isStudioEnabled())
        // Rebinds the badge on every user emission, including the value LiveData delivers on
        // registration if one is already set.
        userObserver = Observer { user -> updateBadge(user) }
        profileViewModel.getUserData().observeForever(userObserver!!)
    }

    private fun requireHeaderView(): ProfileViewHolder {
        return requireNotNull(headerView)
    }

    private fun checkPaidSubscription() {
        if (paidSubscriptionCriterion.isSubscriptionPromptEnabled()) {
            userProfileActionsInteractions.openPremiumScreen()
        }
    }

    private fun shouldSkipSubscriptionCheck() = false

    /**
     * Stores the emission, then recomputes the shown-name flag, since resolvePurchaseState reads
     * the field by default.
     */
    private fun onNicknameColorResult(isColorNicknameFeatureEnabled: Boolean) {
        colorNicknameEnabled = isColorNicknameFeatureEnabled
        val colorNicknameEnabled = resolvePurchaseState().second
        requireHeaderView().bindUserColorName(colorNicknameEnabled)
    }

    /**
     * A missing user or badge passes a null URL to the badge controller.
     */
    private fun updateBadge(user: User?) {
        val animator = requireHeaderView().getBadgeAnimation()
        ownProfileBadgeViewController.bindBadge(animator, user?.badge?.getBadgeUrl())
    }

    private fun refreshActions(click: Any?) {
        userProfileActionsInteractions.openAddMeme()
    }

    /**
     * Picks the nickname tap's action from the current flow. DISABLED ignores it, PAYWALL explains
     * the features, NEW opens the new colour screen, and OLD opens the picker only when a user is
     * loaded.
     */
    private fun handlePurchaseState(click: Any?, actionListener: MenuActionListener) {
        when (resolvePurchaseState().first) {
            PurchaseState.DISABLED -> {
                // no-op
            }
            PurchaseState.PAYWALL -> {
                userProfileActionsInteractions.openFeaturesInfo()
            }
            PurchaseState.NEW -> {
                userProfileActionsInteractions.openNewUserColor()
            }
            PurchaseState.OLD -> {
                profileViewModel.getUser()?.let {
                    userProfileActionsInteractions.openUserColorPicker(it, actionListener)
                }
            }
        }
    }

    /**
     * Returns true when an enabled primary or secondary check passes for the session's user info,
     * testing them in that order. With both checks off, it returns false.
     */
    private fun shouldShowPaywall(click: Any?): Boolean {
        if (!shouldSkipSubscriptionCheck()) {
            if (paidSubscriptionCriterion.isPrimaryUserCheckEnabled() &&
                UserInfoRules.passesPrimaryCheck(authSessionManager.getSession().getUserInfo())
            ) {
                return true
            }
            if (paidSubscriptionCriterion.isSecondaryUserCheckEnabled() &&
                UserInfoRules.passesSecondaryCheck(authSessionManager.getSession().getUserInfo())
            ) {
                return true
            }
        } else {
            return true
        }
        return false
    }

    private fun onRefreshSubscription(click: Any?) {
        checkPaidSubscription()
    }

    // Picks the user color flow and whether the colored name is shown
    private fun resolvePurchaseState(
        isSubscriptionExperimentEnabled: Boolean = paidSubscriptionCriterion.isSubscriptionExperimentEnabled(),
        isColorNicknameFeatureEnabled: Boolean = paidSubscriptionCriterion.isColorNicknameFeatureEnabled(),
        isSubscriptionPurchased: Boolean = authSessionManager.getSession().isSubscriptionPurchased(),
        areOldInAppPurchasesEnabled: Boolean = inAppCriterion.areOldInAppPurchasesEnabled(),
        isOldInAppPurchased: Boolean = colorNicknameEnabled
    ): Pair<PurchaseState, Boolean> {
        // The inputs are walked in order: experiment, colour feature, subscription, old in-app
        // enabled, old in-app purchased. Example: experiment on, feature on, no subscription, old
        // purchases enabled and colorNicknameEnabled true gives NEW with the name shown. The same
        // inputs with colorNicknameEnabled false give PAYWALL and no coloured name. With the
        // experiment off, only whether old in-app purchases are enabled matters.
        return if (isSubscriptionExperimentEnabled) {
            if (isColorNicknameFeatureEnabled) {
                if (isSubscriptionPurchased) {
                    PurchaseState.NEW to false
                } else if (areOldInAppPurchasesEnabled) {
                    if (isOldInAppPurchased) {
                        PurchaseState.NEW to true
                    } else {
                        PurchaseState.PAYWALL to false
                    }
                } else {
                    PurchaseState.PAYWALL to false
                }
            } else {
                // With the colour feature off, only an old purchase unlocks the OLD flow.
                if (areOldInAppPurchasesEnabled) {
                    if (isOldInAppPurchased) {
                        PurchaseState.OLD to true
                    } else {
                        PurchaseState.DISABLED to false
                    }
                } else {
                    PurchaseState.DISABLED to false
                }
            }
        } else {
            if (areOldInAppPurchasesEnabled) {
                PurchaseState.OLD to true
            } else {
                PurchaseState.DISABLED to false
            }
        }
    }

    /**
     * The flows handlePurchaseState dispatches on; OLD also controls whether the colour menu item
     * is visible.
     */
    private enum class PurchaseState {
        OLD,
        NEW,
        PAYWALL,
        DISABLED,
    }
}
