/*
 * Exposes the own-profile views to the presenter. It provides click streams for the add-meme
 * button, the nickname and the top menu, and gives access to the top settings menu. Its setters
 * swap the nickname's color-drop icon and toggle the stored color-nick menu item. Every lookup
 * asserts non-null, so it throws if containerView is null or the id is absent.
 */
package mobi.garlavel.profile

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatTextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.appcompat.itemClicks
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

class OwnProfileActionsViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    /**
     * Null until the presenter's prepareMenu passes it in. Updates before then change only the
     * nickname.
     */
    private var colorNickMenuItem: MenuItem? = null

    fun addMemeClicks(): Observable<Unit> = containerView?.findViewById<View>(R.id.profileAddMemeButton)!!
        .clicks()

    fun profileNickNameClicks(): Observable<Unit> = containerView?.findViewById<View>(R.id.profileNickName)!!
        .clicks()

    fun topMenuProfileInfoClicks(): Observable<Unit> = containerView?.findViewById<View>(R.id.topMenuProfileInfo)!!
        .clicks()

    fun topMenuSettingsMenu(): Menu = containerView?.findViewById<ActionMenuView>(R.id.topMenuSettings)!!
        .menu

    fun topMenuSettingsClicks(): Observable<MenuItem> = containerView?.findViewById<ActionMenuView>(R.id.topMenuSettings)!!
        .itemClicks()

    fun setColorNickMenuItem(item: MenuItem) {
        this.colorNickMenuItem = item
    }

    /**
     * When available, the color drop appears at the end of the nickname with its padding;
     * otherwise all compound drawables are cleared.
     */
    fun updateGarviVoState(isUserColorNameAvailable: Boolean) {
        if (isUserColorNameAvailable) {
            containerView?.findViewById<AppCompatTextView>(R.id.profileNickName)!!
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_color_drop, 0)
            containerView?.findViewById<AppCompatTextView>(R.id.profileNickName)!!
                .apply {
                    compoundDrawablePadding = view.resources
                        .getDimensionPixelSize(R.dimen.profile_nickname_drawable_padding)
                }
        } else {
            containerView?.findViewById<AppCompatTextView>(R.id.profileNickName)!!
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        colorNickMenuItem?.isVisible = isUserColorNameAvailable
    }

    /**
     * Enabled shows the settings menu and the profile-info button and hides profileInfo; disabled
     * does the reverse.
     */
    fun setTopMenuActionsEnabled(isEnabled: Boolean) {
        ViewUtils.setViewsVisibility(
            isEnabled,
            containerView?.findViewById(R.id.topMenuSettings),
            containerView?.findViewById(R.id.topMenuProfileInfo)
        )
        ViewUtils.setViewVisibility(containerView?.findViewById(R.id.profileInfo), !isEnabled)
    }
}
