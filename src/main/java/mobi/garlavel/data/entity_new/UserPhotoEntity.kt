package mobi.garlavel.data.entity_new

import androidx.room.Embedded

/**
 * Stored user photo; embedded in UserInfo with prefix "photo".
 */
class UserPhotoEntity(
    var url: String? = null,
    @Embedded(prefix = "thumb")
    var thumb: AvatarThumbEntity? = null,
    var backgroundColor: String? = null
)
