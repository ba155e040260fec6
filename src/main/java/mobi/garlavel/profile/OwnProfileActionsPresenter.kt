/*
 * Drives the action area of the user's own profile screen. attach builds the view holder and
 * subscribes to the color-nick state and to add-meme and nickname clicks, and detach drops those
 * subscriptions. The menu callbacks inflate the profile menu, set each item's visibility from
 * in-app, premium and color-nick state, and route selected items to navigation. The color-nick
 * flag from the repository stream is shared by prepareMenu, the nickname click filter and the view
 * holder's nickname icon. attach must run before detach, prepareMenu or any stream emission,
 * because all of them use the lateinit viewHolder.
 */
package mobi.garlavel.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.navigation.MainCoordinator
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import menu.MenuBackType
import mobi.garlavel.R
import mobi.garlavel.inapp.InAppCriterion
import mobi.garlavel.inapp.nicks.UserColorRepository
import mobi.garlavel.social.auth.AuthSessionManager
import subscription.PaidSubscriptionCriterion

class OwnProfileActionsPresenter
@Inject
constructor(
    private val userProfileActionsInteractions: UserProfileActionsInteractions,
    private val userColorRepository: UserColorRepository,
    private val inAppCriterion: InAppCriterion,
    private val profileStorage: ProfileStorage,
    private val paidSubscriptionCriterion: PaidSubscriptionCriterion,
    private val authSessionManager: AuthSessionManager,
    private val mainCoordinator: MainCoordinator
) {
    private lateinit var viewHolder: OwnProfileActionsViewHolder
    private val disposables = CompositeDisposable()
    // Holds the last value from hasActiveColor, and stays false until the first emission arrives.
    private var isColorNickActive: Boolean = false

    fun attach(view: View, args: Bundle) {
        viewHolder = OwnProfileActionsViewHolder(view).apply {
            // Emissions are delivered on the main thread, where onColorNickActiveChanged updates
            // the nickname view and the menu item.
            userColorRepository
                .hasActiveColor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onColorNickActiveChanged)
                .addToDisposable(disposables)
            addMemeClicks().subscribe(::onAddMemeClicked)
                .addToDisposable(disposables)
            // Nickname clicks are dropped unless colored nicks are available or a color is already
            // active.
            profileNickNameClicks()
                .filter { shouldHandleNickClick() }
                .subscribe(::onNickNameClicked)
                .addToDisposable(disposables)

            // The screen starts with the top menu actions hidden and profileInfo shown.
            setTopMenuActionsEnabled(false)
        }
    }

    fun detach() {
        // Unlike dispose, clear leaves the container reusable, so a later attach can add
        // subscriptions again.
        disposables.clear()

        viewHolder.unbind()
    }

    fun createMenu(menu: Menu, inflater: MenuInflater, onMenuItemSelected: (MenuItem) -> Boolean) {
        inflater.inflate(R.menu.profile_me, menu)
    }

    // The alpha value follows Drawable alpha, 0 to 255. Items missing from the menu, or items
    // without an icon, are skipped.
    fun setMenuItemsAlpha(menu: Menu, alpha: Int) {
        menu.findItem(R.id.profileMainSettings)?.icon?.alpha = alpha
        menu.findItem(R.id.profileShare)?.icon?.alpha = alpha
    }

    // Returns true when one of the ten listed items starts navigation, and false for any other id.
    fun menuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.profileEdit -> userProfileActionsInteractions.goToProfileEdit(profileStorage.profile)
            R.id.profileSettings -> userProfileActionsInteractions.goToProfileSettings(profileStorage.profile)
            R.id.profileUserColor -> userProfileActionsInteractions.goToColorNickScreen(profileStorage.profile)
            R.id.profileBilling -> userProfileActionsInteractions.goToBilling()
            R.id.profilePremium -> mainCoordinator.toMenu(MenuBackType.PREMIUM)
            R.id.profileSynoNix -> mainCoordinator.toMenu(MenuBackType.MY_PREMIUM)
            R.id.profileBlockedUsers -> userProfileActionsInteractions.goToBlockedUsers()
            R.id.profileAppeals -> userProfileActionsInteractions.goToAppeals()
            R.id.profileSupport -> userProfileActionsInteractions.goToSupport()
            R.id.profileLogout -> userProfileActionsInteractions.goToLogout()
            else -> return false
        }

        return true
    }

    fun prepareMenu(menu: Menu) {
        // The findItem results here are used without null checks, so the inflated menu must
        // contain these items.
        menu.findItem(R.id.profileBilling).isVisible = inAppCriterion.isInAppsEnabled
        menu.findItem(R.id.profileUserColor).isVisible = isUserColorNameAvailable()
        // While the subscription experiment runs, Premium (the paywall) shows until the user has
        // paid, SynoNix (my premium) after; with the experiment off both are hidden.
        val isPremium = authSessionManager.authSession.userInfo.isPremium
        menu.findItem(R.id.profilePremium).isVisible = paidSubscriptionCriterion.isSubscriptionExperimentEnabled() && !isPremium
        menu.findItem(R.id.profileSynoNix).isVisible = paidSubscriptionCriterion.isSubscriptionExperimentEnabled() && isPremium
        // Keeps the item so that later color-nick changes can toggle its visibility through the
        // view holder.
        menu.findItem(R.id.profileUserColor)?.let { viewHolder.setColorNickMenuItem(it) }
    }

    private fun onColorNickActiveChanged(isActive: Boolean) {
        isColorNickActive = isActive
        viewHolder.updateGarviVoState(isUserColorNameAvailable())
    }

    private fun onAddMemeClicked(ignored: Unit) = userProfileActionsInteractions.goToAddMeme()

    private fun shouldHandleNickClick() = isUserColorNameAvailable()

    private fun onNickNameClicked(ignored: Unit) {
        userProfileActionsInteractions.goToColorNickScreen(profileStorage.profile)
    }

    // True if colored nicks are on sale or the user already has an active color. With sales off
    // but a color active, it still returns true.
    private fun isUserColorNameAvailable() = inAppCriterion.isColoredNicksAvailable || isColorNickActive
}
