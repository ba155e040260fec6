/*
 * Exposes the android_new_chats setting as typed properties, each delegated to parameter under its
 * own key: three Boolean flags and a Long member limit.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class NewChatParams : GarlaVelTypedAppSetting("android_new_chats",false){
    val inAppInvites by parameter("in_app_invites", true)
    val pushNotifications by parameter("push_notifications", true)
    val fileMessages by parameter("file_messages", true)
    val maxMembers by parameter("max_members", 500L)
}
