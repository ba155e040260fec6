package mobi.garlavel.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import mobi.garlavel.data.entity_new.UserEntity

/**
 * The stored users the signed-in user subscribed to or unsubscribed from, by user id.
 */
@Dao
interface UserDao {

    @Query("SELECT * FROM UserEntity WHERE userId = :userId")
    fun fetchSubscriberEntity(userId: String): UserEntity?

    @Insert(onConflict = REPLACE)
    fun insertSubscribeEntity(user: UserEntity)

    @Query("DELETE FROM UserEntity WHERE userId = :userId")
    fun deleteSubscriberById(userId: String)
}
