/*
 * Shows the push-notification setting kinds as one flat RecyclerView list. onCreate inflates the
 * layout, wraps it in a view holder, makes back finish the activity, and passes the groups from
 * the injected factory to GroupsAdapter. GroupsAdapter flattens each group into its title row
 * followed by its setting rows. Each row's type is chosen by the class of its element, and titleOf
 * maps every setting to its display string. The holder is unbound and dropped in onDestroy, so it
 * does not outlive the activity.
 */
package mobi.garlavel.profile.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.profile.settings.notifications.entities.NotificationSetting
import mobi.garlavel.profile.settings.notifications.entities.NotificationSettingsGroup
import mobi.garlavel.profile.settings.notifications.factory.BaseNotificationSettingsGroupsFactory
import mobi.garlavel.view.settings.SettingsItemLayout

/**
 * The notification settings screen: the groups of push notification kinds that the injected
 * factory builds (the signed-in user's or the anonymous one), each under its header.
 */
class NotificationSettingsActivity : GarlaVelActivity() {

    /**
     * Reading this lateinit property before it is injected throws
     * UninitializedPropertyAccessException; onCreate reads it after super.onCreate.
     */
    @Inject
    lateinit var groupsFactory: BaseNotificationSettingsGroupsFactory

    /**
     * Nullable so that onDestroy can release the holder.
     */
    private var viewHolder: NotificationsSettingsViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, so its root layout params are dropped;
        // setContentView(View) then sizes the view to fill the window.
        val root = layoutInflater.inflate(R.layout.notification_settings_activity, null)
        setContentView(root)

        val holder = NotificationsSettingsViewHolder(root)
        viewHolder = holder
        holder.back = { finish() }
        holder.settingsRecyclerView.layoutManager = LinearLayoutManager(this)
        // The factory is asked for its groups once per onCreate, and the list does not change
        // afterwards.
        holder.settingsRecyclerView.adapter = GroupsAdapter(groupsFactory.createGroups())
    }

    override fun onDestroy() {
        viewHolder?.unbind()
        viewHolder = null
        super.onDestroy()
    }

    /**
     * One row per group header and one per setting, in the factory's order.
     */
    private class GroupsAdapter(groups: List<NotificationSettingsGroup>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Groups A with settings [s1, s2] and B with [s3] give the rows [A title, s1, s2, B title,
         * s3], which is 5 rows. A group with no settings still adds its title row.
         */
        private val rows: List<Any> = groups.flatMap { listOf<Any>(it.title) + it.settings }

        override fun getItemCount() = rows.size

        /**
         * Any row that is not a NotificationSetting is a group title and gets the header type.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is NotificationSetting) TYPE_SETTING else TYPE_HEADER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val layout = if (viewType == TYPE_SETTING) R.layout.notification_setting_item else R.layout.notification_settings_header_item
            // A plain anonymous holder is enough, since binding sets the text on the item view
            // itself.
            return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts depend on each layout's root: a SettingsItemLayout for settings and a
            // TextView for headers. Any other root throws ClassCastException.
            when (val row = rows[position]) {
                is NotificationSetting -> (holder.itemView as SettingsItemLayout).mainText = holder.itemView.context.getString(titleOf(row))
                else -> (holder.itemView as TextView).text = row as String
            }
        }

        companion object {
            private const val TYPE_HEADER = 0
            private const val TYPE_SETTING = 1
        }
    }

    companion object {
        /**
         * This when has no else branch, so a new NotificationSetting case will not compile until
         * it is given a string here.
         */
        private fun titleOf(setting: NotificationSetting): Int = when (setting) {
            NotificationSetting.SETTING_CONTENT_SMILED -> R.string.notification_setting_content_smiled
            NotificationSetting.SETTING_CONTENT_REPPUBED -> R.string.notification_setting_content_repubbed
            NotificationSetting.SETTING_CONTENT_COMMENTED -> R.string.notification_setting_content_commented
            NotificationSetting.SETTING_CONTENT_FEATURED -> R.string.notification_setting_content_featured
            NotificationSetting.SETTING_CONTENT_EXPLORE -> R.string.notification_setting_content_explore
            NotificationSetting.SETTING_NEW_FOLLOWER -> R.string.notification_setting_new_follower
            NotificationSetting.SETTING_FOLLOW_RECOMMENDATIONS -> R.string.notification_setting_follow_recommendations
            NotificationSetting.SETTING_FOLLOW_NEWS -> R.string.notification_setting_follow_news
            NotificationSetting.SETTING_NEW_SUBSCRIBER -> R.string.notification_setting_new_subscriber
            NotificationSetting.SETTING_SUBSCRIBE_RECOMMENDATIONS -> R.string.notification_setting_subscribe_recommendations
            NotificationSetting.SETTING_SUBSCRIPTION_NEWS -> R.string.notification_setting_subscription_news
            NotificationSetting.SETTING_COMMENT_REPLIED -> R.string.notification_setting_comment_replied
            NotificationSetting.SETTING_COMMENT_SMILED -> R.string.notification_setting_comment_smiled
            NotificationSetting.SETTING_MENTION_CONTENT -> R.string.notification_setting_mention_content
            NotificationSetting.SETTING_MENTION_USER -> R.string.notification_setting_mention_user
            NotificationSetting.SETTING_REPORTS -> R.string.notification_setting_reports
            NotificationSetting.SETTING_CHAT_MESSAGE -> R.string.notification_setting_chat_message
            NotificationSetting.SETTING_CHAT_FRIEND_JOINED -> R.string.notification_setting_chat_friend_joined
        }
    }
}
