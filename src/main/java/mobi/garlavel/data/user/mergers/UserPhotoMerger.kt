/*
 * Merges a new user photo into the stored one in place, rewriting its URL and background color and
 * handing the thumbnail to AvatarThumbMerger.
 */
package mobi.garlavel.data.user.mergers

import mobi.garlavel.data.MergeUtils
import mobi.garlavel.data.Merger
import mobi.garlavel.data.entity_new.UserPhotoEntity

class UserPhotoMerger : Merger<UserPhotoEntity> {

    private val avatarThumbMerger = AvatarThumbMerger()

    override fun merge(oldData: UserPhotoEntity?, newData: UserPhotoEntity?): UserPhotoEntity? =
        newData?.apply {
            url = MergeUtils.mergeNonEmptyString(oldData?.url, newData.url)
            // A null new thumb yields null here, whatever the old thumb held.
            thumb = avatarThumbMerger.merge(oldData?.thumb, newData.thumb)
            backgroundColor = MergeUtils.mergeNonEmptyString(oldData?.backgroundColor, newData.backgroundColor)
        }
}
