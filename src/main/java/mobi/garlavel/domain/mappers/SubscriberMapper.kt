/*
 * Maps a cached UserEntity to a REST User by expanding its stored info and restoring the id, and
 * splits a User back into id and info.
 */
package mobi.garlavel.domain.mappers

import javax.inject.Inject

import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.data.entity_new.mapper.UserInfoMapper
import mobi.garlavel.rest.content.User

class SubscriberMapper @Inject constructor(): Mapper<UserEntity, User> {
    private val userInfoMapper =  UserInfoMapper()
    override fun map(from: UserEntity?): User? =
        if (from == null) null else userInfoMapper.map(from.userInfo)!!.apply {
            id = from.userId
        }

    override fun mapBack(from: User?): UserEntity? =
       if (from == null) null else UserEntity(
           userId = from.id,
           userInfo = userInfoMapper.mapBack(from)!!
       )
}
