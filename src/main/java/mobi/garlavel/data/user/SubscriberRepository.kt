/*
 * Reads, saves and deletes a subscriber User by id in UserDao through SubscriberMapper; a null id
 * makes each call return null or do nothing.
 */
package mobi.garlavel.data.user

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.data.dao.UserDao
import mobi.garlavel.data.user.mergers.UserMerger
import mobi.garlavel.domain.mappers.SubscriberMapper
import mobi.garlavel.rest.content.User

@Singleton
class SubscriberRepository @Inject constructor(
        private val subscriberMapper: SubscriberMapper,
        private val userMerger: UserMerger,
        private val userDao: UserDao
) {

    fun fetch(userId: String?): User? {
        return if(userId == null) null else subscriberMapper.map(userDao.fetchSubscriberEntity(userId))
    }

    fun save(subscriber: User?, userId: String?) {
        if(userId == null) return
        subscriber?.apply { this.id = userId }
        val newSubscriberEntity = subscriberMapper.mapBack(subscriber) ?: return
        // Any stored subscriber is mapped back to an entity and merged with the new one by
        // UserMerger; with nothing stored, the new entity is saved alone.
        val dataToSave = fetch(userId)?.let { userMerger.merge(subscriberMapper.mapBack(it), newSubscriberEntity) }
                ?: newSubscriberEntity
        userDao.insertSubscribeEntity(dataToSave)
    }

    fun delete(userId: String?) {
        if(userId == null) return
        userDao.deleteSubscriberById(userId)
    }
}
