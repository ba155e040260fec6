package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Content of opened chats is removed after timeout seconds.
 */
class OpenedChatsRemoveContentParams : GarlaVelTypedAppSetting("opened_chats_remove_content") {
    val timeout by parameter("timeout", 86400L)
}
