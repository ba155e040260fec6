/*
 * Wraps the profile header views. It exposes their clicks as RxJava streams and toggles visibility
 * and decoration from flags the caller passes in. The views are looked up through bindView and
 * read via value on each access. A MenuItem can be attached with setMenuItem, so that
 * bindUserColorName also drives its visibility.
 */
package app.profile

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.gnext.x.R
import io.reactivex.Observable
import viewholder.BaseViewHolder
import com.jakewharton.rxbinding3.view.clicks

class ProfileViewHolder(view: View) : BaseViewHolder(view) {
    private val nicknameView = bindView<TextView>(R.id.profileNickName)
    private val settingsView = bindView<View>(R.id.topMenuSettings)
    private val profileInfoMenuView = bindView<ImageView>(R.id.topMenuProfileInfo)
    private val profileInfoView = bindView<ImageView>(R.id.profileInfo)
    private val addMemeButtonView = bindView<View>(R.id.profileAddMemeButton)
    private val badgeAnimationView = bindView<LottieAnimationView>(R.id.userBadgeAnimation)
    private var menuItem: MenuItem? = null

    private val addMemeButton: View
        get() = addMemeButtonView.value

    /**
     * Typed as nullable, so callers use a safe call and skip it when the value is null.
     */
    private val profileInfoButton: ImageView?
        get() = profileInfoView.value

    private val nicknameTextView: TextView
        get() = nicknameView.value

    private val profileInfoMenu: ImageView
        get() = profileInfoMenuView.value

    private val settingsButton: View
        get() = settingsView.value

    /**
     * Each clicks() stream sets the view's click listener when subscribed, so a second
     * subscription on the same view replaces the first one's listener.
     */
    fun addMemeClicks(): Observable<Unit> = addMemeButton.clicks()

    fun getBadgeAnimation(): LottieAnimationView {
        return badgeAnimationView.value
    }

    fun badgeAnimationClicks(): Observable<Unit> = getBadgeAnimation().clicks()

    fun nicknameClicks(): Observable<Unit> = nicknameTextView.clicks()

    fun setMenuItem(item: MenuItem) {
        menuItem = item
    }

    fun applyProfileInfoVisibility(isEnabled: Boolean) {
        // The settings button and menu info icon show only when enabled, and the standalone info
        // button takes their place otherwise.
        settingsButton.setVisibility(if (isEnabled) View.VISIBLE else View.GONE)
        profileInfoMenu.setVisibility(if (isEnabled) View.VISIBLE else View.GONE)
        profileInfoButton?.setVisibility(if (isEnabled) View.GONE else View.VISIBLE)
    }

    fun setAddMemeVisible(isVisible: Boolean) {
        addMemeButton.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    fun bindUserColorName(isUserColorNameAvailable: Boolean) {
        if (isUserColorNameAvailable) {
            nicknameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_color_drop,
                0
            )
            nicknameTextView.setCompoundDrawablePadding(getContext().resources.getDimensionPixelSize(R.dimen.profile_nickname_drawable_padding))
        } else {
            nicknameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Does nothing if setMenuItem has not been called yet, so the menu item keeps its current
        // visibility until a later bind.
        menuItem?.let { it.setVisible(isUserColorNameAvailable) }
    }
}
