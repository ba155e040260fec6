/*
 * A Room row for one user who smiled on a piece of content, holding profile, relationship and
 * count fields; each row belongs to a SmilersEntity through contentId.
 */
package mobi.garlavel.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey

import mobi.garlavel.data.entity_new.UserPhotoEntity

/**
 * The composite key allows each uid once per contentId, and inserting a row whose contentId has no
 * matching SmilersEntity fails the foreign key check.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = SmilersEntity::class,
            parentColumns = ["contentId"],
            childColumns = ["contentId"]
        )
    ],
    primaryKeys = ["uid", "contentId"]
)
data class SmilerInfoEntity(
    var uid: String,
    val nick: String?,
    @Embedded
    val photo: UserPhotoEntity?,
    val coverUrl: String?,
    val bgColor: String?,

    val isBanned: Boolean,
    val isDeleted: Boolean,
    val isVerified: Boolean,

    val isInSubscriptions: Boolean,
    val isInSubscribers: Boolean,

    val subscriptionsCount: Int,
    val totalPosts: Int,
    val totalSmiles: Long,

    val phone: String?,

    val isModerator: Boolean,
    val isGarlaVelTeamMember: Boolean,
    val haveUnnotifiedBans: Boolean,

    @ColumnInfo(index = true) val contentId: String
)
