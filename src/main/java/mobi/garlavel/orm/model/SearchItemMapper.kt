/*
 * Converts between the stored search item, split into an info part and an optional user part, and
 * the SearchItem model, passing user data through UserEntityMapper. Both directions return null
 * for null input.
 */
package mobi.garlavel.orm.model

import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.data.entity_new.mapper.UserEntityMapper
import mobi.garlavel.domain.mappers.Mapper

class SearchItemMapper : Mapper<SearchItemEntity, SearchItem> {
    private val userEntityMapper: UserEntityMapper =
        UserEntityMapper()

    override fun map(from: SearchItemEntity?): SearchItem? {
        if (from == null) {
            return null
        }
        val searchItem = SearchItem(from.itemInfo.type, from.itemInfo.query, from.itemInfo.accessTime)
        searchItem.permalink = from.itemInfo.permalink
        val itemUser = from.itemUser
        // The item user is rebuilt as a UserEntity from its id and info so the shared user mapper
        // can produce profileData; with no item user, profileData stays unset.
        itemUser?.let {
            searchItem.profileData = userEntityMapper.map(
                UserEntity(itemUser.userId, itemUser.userInfo))
        }
        return searchItem
    }

    override fun mapBack(from: SearchItem?): SearchItemEntity? {
        if (from == null) {
            return null
        }

        // The user part also carries the item's query, and a missing profile gives a search item
        // without a user part.
        val itemUserEntity = from.profileData?.let { profileData ->
            userEntityMapper.mapBack(profileData)!!.let { userEntity ->
                SearchItemUserEntity(userEntity.userId, userEntity.userInfo, from.query)
            }
        }

        return SearchItemEntity(
            SearchItemInfoEntity(from.query, from.type, from.accessTime, from.permalink),
            itemUserEntity
        )
    }
}
