package mobi.garlavel.data.entity_new

/**
 * Stored avatar thumbnail urls, embedded in UserPhotoEntity.
 */
class AvatarThumbEntity(
    var smallUrl: String? = null,
    var medium_url: String? = null,
    var largeUrl: String? = null
)
