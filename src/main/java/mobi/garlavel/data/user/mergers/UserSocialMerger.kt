/*
 * Merges one social-network entry by rewriting its nick and link on the new object through
 * MergeUtils.mergeNonEmptyString and returning it.
 */
package mobi.garlavel.data.user.mergers

import mobi.garlavel.data.MergeUtils
import mobi.garlavel.data.Merger
import mobi.garlavel.data.entity_new.UserSocialEntity

class UserSocialMerger : Merger<UserSocialEntity> {
    override fun merge(oldData: UserSocialEntity?, newData: UserSocialEntity?): UserSocialEntity? =
        newData?.apply {
            nick = MergeUtils.mergeNonEmptyString(oldData?.nick, newData.nick)
            link = MergeUtils.mergeNonEmptyString(oldData?.link, newData.link)
        }
}
