/*
 * Merges a fresh avatar thumbnail into the stored one by rewriting each of its three URL fields in
 * place on the new object and returning it.
 */
package mobi.garlavel.data.user.mergers

import mobi.garlavel.data.MergeUtils
import mobi.garlavel.data.Merger
import mobi.garlavel.data.entity_new.AvatarThumbEntity

class AvatarThumbMerger : Merger<AvatarThumbEntity> {
    /**
     * Returns null whenever newData is null, even if oldData exists.
     */
    override fun merge(oldData: AvatarThumbEntity?, newData: AvatarThumbEntity?): AvatarThumbEntity? =
        newData?.apply {
            smallUrl = MergeUtils.mergeNonEmptyString(oldData?.smallUrl, newData.smallUrl)
            medium_url = MergeUtils.mergeNonEmptyString(oldData?.medium_url, newData.medium_url)
            largeUrl = MergeUtils.mergeNonEmptyString(oldData?.largeUrl, newData.largeUrl)
        }
}
