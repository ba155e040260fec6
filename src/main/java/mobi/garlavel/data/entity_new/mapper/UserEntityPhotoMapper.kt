/*
 * Converts a user's stored photo, its background color and three avatar thumbnail urls, to the
 * REST UserPhoto and back; null maps to null both ways.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.AvatarThumbEntity
import mobi.garlavel.data.entity_new.UserPhotoEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.AvatarThumb
import mobi.garlavel.rest.content.UserPhoto

class UserEntityPhotoMapper : Mapper<UserPhotoEntity, UserPhoto?> {

    override fun map(from: UserPhotoEntity?): UserPhoto? {
        if (from == null) return null
        val photo = UserPhoto()
        photo.bg_color = from.backgroundColor
        // A photo with no stored thumb keeps its background color and gets a null thumb, not an
        // empty AvatarThumb.
        photo.thumb = from.thumb?.let { thumb ->
            AvatarThumb().apply {
                small_url = thumb.smallUrl
                medium_url = thumb.medium_url
                large_url = thumb.largeUrl
            }
        }
        return photo
    }

    override fun mapBack(from: UserPhoto?): UserPhotoEntity? {
        if (from == null) return null
        return UserPhotoEntity(
            thumb = from.thumb?.let { AvatarThumbEntity(it.small_url, it.medium_url, it.large_url) },
            backgroundColor = from.bg_color
        )
    }
}
