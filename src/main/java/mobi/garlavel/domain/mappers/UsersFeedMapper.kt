package mobi.garlavel.domain.mappers

import mobi.garlavel.data.entity.UserInfoEntity
import mobi.garlavel.data.entity.UsersEntity
import mobi.garlavel.data.entity.UsersFeedEntity
import mobi.garlavel.data.entity_new.mapper.PagingEntityMapper
import mobi.garlavel.data.entity_new.mapper.UserInfoMapper
import mobi.garlavel.rest.content.UserFeed

/**
 * A user list (subscribers, subscriptions, smilers, republishers) and its cached rows: the list row
 * is keyed by the list's key, which every user row carries as well.
 */
class UsersFeedMapper : MapperWithKey<UsersFeedEntity, UserFeed, String> {
    private val pagingMapper = PagingEntityMapper()
    private val userInfoMapper = UserInfoMapper()

    override fun map(from: UsersFeedEntity?): UserFeed? =
        if (from == null) null else UserFeed().apply {
            users.paging = pagingMapper.map(from.usersEntity.paging)
            users.items = from.users.map {
                // The user id is stored on the row, not inside userInfo, so it is copied back onto
                // the mapped user. Users whose info maps to null are dropped.
                userInfoMapper.map(it.userInfo)?.apply {
                    id = it.userId
                }
            }.filterNotNull()
        }

    /**
     * Throws if paging or any user info maps back to null.
     */
    override fun mapBack(from: UserFeed?, key: String): UsersFeedEntity? =
        if (from == null) null else UsersFeedEntity(
            usersEntity = UsersEntity(key, pagingMapper.mapBack(from.users.paging)!!),
            users = from.users.items.map {
                UserInfoEntity(
                    userId = it.id,
                    userInfo = userInfoMapper.mapBack(it)!!,
                    contentId = key
                )
            }
        )
}
