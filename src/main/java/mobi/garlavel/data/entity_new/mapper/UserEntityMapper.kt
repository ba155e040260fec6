package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.User

/**
 * Converts between the stored UserEntity and the REST User; the profile fields go through
 * UserInfoMapper and the id is carried over.
 */
class UserEntityMapper : Mapper<UserEntity, User> {
    private val userInfoMapper = UserInfoMapper()

    override fun map(from: UserEntity?): User? {
        if (from == null) return null
        return userInfoMapper.map(from.userInfo)?.apply {
            id = from.userId
        }
    }

    override fun mapBack(from: User?): UserEntity? {
        if (from == null) return null
        val userInfo = userInfoMapper.mapBack(from) ?: return null
        return UserEntity(from.id, userInfo)
    }
}
