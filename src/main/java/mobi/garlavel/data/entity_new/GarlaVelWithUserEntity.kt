package mobi.garlavel.data.entity_new

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A stored content item with its creator.
 */
data class GarlaVelWithUserEntity(
    @Embedded val garlaVelEntity: GarlaVelEntity,
    @Relation(parentColumn = "user", entityColumn = "userId")
    val userEntity: UserEntity?
)
