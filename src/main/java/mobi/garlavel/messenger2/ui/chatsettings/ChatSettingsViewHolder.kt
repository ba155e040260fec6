/*
 * Wraps the chat settings layout in typed operations: click streams built with RxBinding, setters
 * for text and switches, and visibility presets for different viewer roles and join states. Each
 * view is found by id every time it is used, through getters on containerView, and the `!!`
 * operators throw if the container or the id is missing. A caller picks one preset, then binds
 * data. Each preset shows one list of views and hides another, and any view in neither list keeps
 * its earlier visibility.
 */
package mobi.garlavel.messenger2.ui.chatsettings

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.view.settings.SettingsItemLayout

class ChatSettingsViewHolder(view: View) : NewBaseControllerViewHolder(view) {
    /**
     * Each property here is a getter, not a stored field: findViewById runs on every read, and the
     * result is null whenever containerView is null.
     */
    private val ivChatAvatar get() = containerView?.findViewById<ImageView>(R.id.ivChatAvatar)
    private val tvChatName get() = containerView?.findViewById<AppCompatTextView>(R.id.tvChatName)
    private val tvChatSettingsDescription get() = containerView?.findViewById<TextView>(R.id.tvChatSettingsDescription)
    private val viewChatLink get() = containerView?.findViewById<SettingsItemLayout>(R.id.viewChatLink)
    private val settingsItemNotifications get() = containerView?.findViewById<SettingsItemLayout>(R.id.settingsItemNotifications)
    private val tvMembersCount get() = containerView?.findViewById<TextView>(R.id.tvMembersCount)
    private val tvOperatorsCount get() = containerView?.findViewById<TextView>(R.id.tvOperatorsCount)
    private val tvLeaveGroup get() = containerView?.findViewById<TextView>(R.id.tvLeaveGroup)
    private val tvViewProfile get() = containerView?.findViewById<TextView>(R.id.tvViewProfile)
    private val menuSettings get() = containerView?.findViewById<View>(R.id.menuSettings)
    private val viewMembers get() = containerView?.findViewById<View>(R.id.viewMembers)
    private val viewOperators get() = containerView?.findViewById<View>(R.id.viewOperators)
    private val ivBack get() = containerView?.findViewById<View>(R.id.ivBack)
    private val avatarContainer get() = containerView?.findViewById<View>(R.id.avatarContainer)
    private val settingsItemFreezeChat get() = containerView?.findViewById<SettingsItemLayout>(R.id.settingsItemFreezeChat)
    private val tvFreezeHint get() = containerView?.findViewById<View>(R.id.tvFreezeHint)
    private val tvMessages get() = containerView?.findViewById<View>(R.id.tvMessages)

    fun showError() {
        // The holder's root view anchors the notification, and the message is always the general
        // connection error string.
        NoteController.snacks().showNotification(view, R.string.error_connection_general)
    }

    /**
     * Every call builds a new Observable. RxBinding's clicks() installs the view's single
     * OnClickListener, so a second subscription on the same view replaces the first.
     */
    fun backClicks(): Observable<Unit> = ivBack!!.clicks()

    fun chatLinkClicks(): Observable<Unit> = viewChatLink!!.clicks()

    fun setChatLink(link: String) {
        viewChatLink!!.setBottomText(link)
    }

    fun notificationFreezeClicks(): Observable<Unit> = settingsItemFreezeChat!!.clicks()

    fun notificationSwitchClicks(): Observable<Unit> = settingsItemNotifications!!.clicks()

    fun bindDescription(text: String) {
        // The view is also made visible here because several presets hide the description. Setting
        // only the text would leave it hidden.
        tvChatSettingsDescription!!.visibility = View.VISIBLE
        tvChatSettingsDescription!!.text = text
    }

    fun bindMembers(members: String) {
        tvMembersCount!!.text = members
    }

    fun bindOperatorsCount(ops: Int) {
        tvOperatorsCount!!.text = ops.toString()
    }

    /**
     * This is the admin preset. It shows the widest set, including members, the settings menu and
     * the freeze item with its hint, and hides leave and view-profile. The return value is the
     * first call's result, because also() returns its receiver.
     */
    fun setOpenChatAdminUiVisibility() = ViewUtils.setViewsVisibility(true,
            menuSettings!!,
            tvChatSettingsDescription!!,
            viewOperators!!,
            viewMembers!!,
            viewChatLink!!,
            tvMessages!!,
            settingsItemNotifications!!,
            settingsItemFreezeChat!!,
            tvFreezeHint!!
    ).also {
        ViewUtils.setViewsVisibility(false,
                tvLeaveGroup!!,
                tvViewProfile!!
        )
    }

    /**
     * Compared with the admin preset, members, the menu, the freeze item and the hint are hidden,
     * while leave is shown.
     */
    fun setOpenChatOpUiVisibility() = ViewUtils.setViewsVisibility(true,
            tvChatSettingsDescription!!,
            viewOperators!!,
            viewChatLink!!,
            tvMessages!!,
            settingsItemNotifications!!,
            tvLeaveGroup!!
    ).also {
        ViewUtils.setViewsVisibility(false,
                viewMembers!!,
                menuSettings!!,
                settingsItemFreezeChat!!,
                tvFreezeHint!!,
                tvViewProfile!!
        )
    }

    /**
     * Only the members row ends up visible. viewOperators and tvFreezeHint are in neither list, so
     * they keep whatever state a previous call set.
     */
    fun setGroupChatNoJoinedUiVisibility() = ViewUtils.setViewsVisibility(false,
            tvChatSettingsDescription!!,
            tvViewProfile!!,
            viewChatLink!!,
            tvMessages!!,
            settingsItemNotifications!!,
            tvLeaveGroup!!,
            menuSettings!!,
            settingsItemFreezeChat!!
    ).also {
        ViewUtils.setViewsVisibility(true, viewMembers!!)
    }

    /**
     * Only the chat link is shown. As in the group preset, viewOperators and tvFreezeHint are left
     * untouched.
     */
    fun setOpenChatNoJoinedUiVisibility() = ViewUtils.setViewsVisibility(false,
            tvChatSettingsDescription!!,
            tvViewProfile!!,
            viewMembers!!,
            tvMessages!!,
            settingsItemNotifications!!,
            tvLeaveGroup!!,
            menuSettings!!,
            settingsItemFreezeChat!!
    ).also {
        ViewUtils.setViewsVisibility(true, viewChatLink!!)
    }

    /**
     * This is the same as the operator preset, except that the operators row is also hidden.
     */
    fun setOpenChatDefaultUiVisibility() = ViewUtils.setViewsVisibility(true,
            tvChatSettingsDescription!!,
            viewChatLink!!,
            tvMessages!!,
            settingsItemNotifications!!,
            tvLeaveGroup!!
    ).also {
        ViewUtils.setViewsVisibility(false,
                viewMembers!!,
                menuSettings!!,
                viewOperators!!,
                tvViewProfile!!,
                settingsItemFreezeChat!!,
                tvFreezeHint!!
        )
    }

    fun bindFreezeSwitch(isFreezed: Boolean) {
        // The flag goes to the switcher unchanged, so a frozen chat shows the switch on.
        settingsItemFreezeChat!!.setSwitcherState(isFreezed)
    }

    fun chatCoverClicks(): Observable<Unit> = avatarContainer!!.clicks()

    fun chatOperatorsClicks(): Observable<Unit> = viewOperators!!.clicks()

    fun membersClicks(): Observable<Unit> = viewMembers!!.clicks()

    fun menuButton(): Observable<Unit> = menuSettings!!.clicks()

    fun viewProfileClicks(): Observable<Unit> = tvViewProfile!!.clicks()

    fun leaveChatClicks(): Observable<Unit> = tvLeaveGroup!!.clicks()

    fun bindNotificationsSwitch(isMuted: Boolean) {
        // The value is inverted because the switch shows notifications as enabled: isMuted = true
        // turns the switch off.
        settingsItemNotifications!!.setSwitcherState(!isMuted)
    }

    fun bindChatTitle(title: String) {
        tvChatName!!.text = title
    }

    fun loadAvatar(chat: Chat) {
        // The chat cover is loaded with a circle crop. If loading fails, a placeholder is shown,
        // chosen by mapping chat.type through ChatType.toChatType and then
        // ChatUtils.provideChatPlaceholder.
        Glide.with(view.context)
                .asDrawable()
                .load(chat.cover)
                .error(view.resources.getDrawable(ChatUtils.provideChatPlaceholder(ChatType.toChatType(chat.type))))
                .apply(RequestOptions.circleCropTransform())
                .into(ivChatAvatar!!)
    }

    /**
     * Left empty. The holder stores no subscriptions or state of its own, so click streams must be
     * disposed by whoever subscribed to them.
     */
    override fun unbind() {

    }
}
