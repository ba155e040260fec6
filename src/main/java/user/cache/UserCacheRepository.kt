/*
 * Caches User objects in UserDao under caller-supplied string ids, converting to and from entities
 * with one UserMapper per repository instance.
 */
package user.cache

import content.mapping.UserMapper
import dao.UserDao
import mobi.garlavel.data.cache.entity.UserCacheEntity
import mobi.garlavel.rest.content.User

class UserCacheRepository(private val userDao: UserDao) {

    private val userMapper = UserMapper()

    fun clearCache() {
        userDao.clear()
    }

    /**
     * A null id, a missing row, or a row without a user entity all yield null.
     */
    fun getUser(cacheId: String?): User? {
        return if (cacheId == null) {
            null
        } else {
            userDao.getById(cacheId)?.userEntity?.let { userMapper.toUser(it) }
        }
    }

    fun saveUser(user: User, id: String) {
        // Throws NullPointerException if the mapper returns null for this user.
        val userEntity = userMapper.toEntity(user)!!
        val userCacheEntity = UserCacheEntity(id, userEntity)
        userDao.insert(userCacheEntity)
    }
}
