/*
 * Exposes the chat_open_chats setting as two delegated Boolean properties, one for the media
 * upload button and one for antispam.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class OpenChatsParams : GarlaVelTypedAppSetting("chat_open_chats", true) {
    val isShowUploadFileButton by parameter("media_upload", false)
    val isAntispamEnabled by parameter("antispam", true)
}
