/*
 * Combines a newly received user with the stored copy by writing merged values into the new
 * object's userInfo and returning that same object. String fields go through
 * MergeUtils.mergeNonEmptyString. The photo and social blocks go to UserPhotoMerger and
 * UserSocialsMerger, which in turn call AvatarThumbMerger and UserSocialMerger.
 */
package mobi.garlavel.data.user.mergers

import javax.inject.Inject

import mobi.garlavel.data.MergeUtils
import mobi.garlavel.data.Merger
import mobi.garlavel.data.entity_new.UserEntity

class UserMerger @Inject constructor() : Merger<UserEntity> {

    /**
     * Each UserMerger builds its own child mergers; of the merger classes in this package, only
     * this one is created through injection.
     */
    private val userPhotoMerger = UserPhotoMerger()
    private val userSocialsMerger = UserSocialsMerger()

    override fun merge(oldData: UserEntity?, newData: UserEntity?): UserEntity? =
        newData?.apply {
            // userInfo here is the new object's block, so every assignment below overwrites a
            // field of newData; a null oldData or oldData.userInfo just passes null as the old
            // value.
            with(userInfo) {
                nick = MergeUtils.mergeNonEmptyString(oldData?.userInfo?.nick, newData.userInfo.nick)
                about = MergeUtils.mergeNonEmptyString(oldData?.userInfo?.about, newData.userInfo.about)
                sex = MergeUtils.mergeNonEmptyString(oldData?.userInfo?.sex, newData.userInfo.sex)
                birth_date = MergeUtils.mergeNonEmptyString(oldData?.userInfo?.birth_date, newData.userInfo.birth_date)
                photo = userPhotoMerger.merge(oldData?.userInfo?.photo, newData.userInfo.photo)
                coverUrl = MergeUtils.mergeNonEmptyString(oldData?.userInfo?.coverUrl, newData.userInfo.coverUrl)
                coverBgColor = MergeUtils.mergeNonEmptyString(oldData?.userInfo?.coverBgColor, newData.userInfo.coverBgColor)
                social = userSocialsMerger.merge(oldData?.userInfo?.social, newData.userInfo.social)
                phone = MergeUtils.mergeNonEmptyString(oldData?.userInfo?.phone, newData.userInfo.phone)
                unconfirmedPhone = MergeUtils.mergeNonEmptyString(oldData?.userInfo?.unconfirmedPhone, newData.userInfo.unconfirmedPhone)
                messagingPrivacyStatus = MergeUtils.mergeNonEmptyString(
                    oldData?.userInfo?.messagingPrivacyStatus, newData.userInfo.messagingPrivacyStatus
                )
                messengerToken = MergeUtils.mergeNonEmptyString(oldData?.userInfo?.messengerToken, newData.userInfo.messengerToken)
            }
        }
}
