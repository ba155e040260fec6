/*
 * Exposes the chat_private_chats antispam switches; the group switch reads key antispam_in_group
 * even though its property is named InPrivate.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class PrivateChatsParams : GarlaVelTypedAppSetting("chat_private_chats", true) {
    val isAntispamInPrivateEnabled by parameter("antispam_in_group", true)
    val isAntispamInOneOnOneEnabled by parameter("antispam_in_one_on_one", false)
}
