/*
 * Converts a cached user search, made of one SearchEntity row plus SearchUserEntity rows, into a
 * SearchUsersResponse and back. Each user's info goes through UserInfoMapper, while the user id is
 * kept in its own column.
 */
package mobi.garlavel.domain.mappers

import mobi.garlavel.data.entity.SearchEntity
import mobi.garlavel.data.entity.SearchUserEntity
import mobi.garlavel.data.entity.SearchUsersFeed
import mobi.garlavel.data.entity_new.mapper.PagingEntityMapper
import mobi.garlavel.data.entity_new.mapper.UserInfoMapper
import mobi.garlavel.rest.content.SearchUsersResponse

class SearchUsersMapper: MapperWithKey<SearchUsersFeed, SearchUsersResponse, String> {
    private val pagingMapper = PagingEntityMapper()
    private val userInfoMapper = UserInfoMapper()
    override fun map(from: SearchUsersFeed?): SearchUsersResponse? =
        if (from == null) null else SearchUsersResponse().apply {
            users.paging = pagingMapper.map(from.searchEntity.paging)
            users.items = from.users.map {
                // The row's userId overrides the id on the mapped user; entries whose info maps to
                // null are removed by filterNotNull.
                userInfoMapper.map(it.userInfo)?.apply {
                    id = it.userId
                }
            }.filterNotNull()
        }

    override fun mapBack(from: SearchUsersResponse?, key: String): SearchUsersFeed? =
        if (from == null) null else SearchUsersFeed(
            searchEntity = SearchEntity(key, pagingMapper.mapBack(from.users.paging)!!),
            users = from.users.items.map {
                SearchUserEntity(
                    userId = it.id,
                    userInfo = userInfoMapper.mapBack(it)!!,
                    key = key
                )
            }
        )
}
