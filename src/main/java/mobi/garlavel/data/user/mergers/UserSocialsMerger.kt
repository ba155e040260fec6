/*
 * Merges the social block network by network, passing each old and new entry to one shared
 * UserSocialMerger and storing the result on the new object.
 */
package mobi.garlavel.data.user.mergers

import mobi.garlavel.data.Merger
import mobi.garlavel.data.entity_new.UserSocialsEntity

class UserSocialsMerger : Merger<UserSocialsEntity> {

    private val userSocialMerger = UserSocialMerger()

    override fun merge(oldData: UserSocialsEntity?, newData: UserSocialsEntity?): UserSocialsEntity? =
        newData?.apply {
            // A network missing from newData ends up null, since UserSocialMerger returns null for
            // a null new entry.
            facebook = userSocialMerger.merge(oldData?.facebook, newData.facebook)
            ggl = userSocialMerger.merge(oldData?.ggl, newData.ggl)
            twitter = userSocialMerger.merge(oldData?.twitter, newData.twitter)
            vkontakte = userSocialMerger.merge(oldData?.vkontakte, newData.vkontakte)
            apple = userSocialMerger.merge(oldData?.apple, newData.apple)
            odnoklassniki = userSocialMerger.merge(oldData?.odnoklassniki, newData.odnoklassniki)
        }
}
