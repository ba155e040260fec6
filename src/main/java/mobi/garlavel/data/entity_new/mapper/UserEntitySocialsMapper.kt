/*
 * Converts a user's linked social accounts between the stored entity and the REST UserSocials,
 * with six network slots on each side. Both directions walk the same six slots, each through a
 * private per-account helper, so a slot that is empty on one side stays null on the other; a null
 * whole object maps to null.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.UserSocialEntity
import mobi.garlavel.data.entity_new.UserSocialsEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.UserSocial
import mobi.garlavel.rest.content.UserSocials

class UserEntitySocialsMapper : Mapper<UserSocialsEntity, UserSocials?> {

    override fun map(from: UserSocialsEntity?): UserSocials? {
        if (from == null) return null
        return UserSocials().apply {
            fb = mapSocial(from.facebook)
            ggl = mapSocial(from.ggl)
            tw = mapSocial(from.twitter)
            vk = mapSocial(from.vkontakte)
            apple = mapSocial(from.apple)
            ok = mapSocial(from.odnoklassniki)
        }
    }

    override fun mapBack(from: UserSocials?): UserSocialsEntity? {
        if (from == null) return null
        return UserSocialsEntity(
            facebook = mapSocialBack(from.fb),
            ggl = mapSocialBack(from.ggl),
            twitter = mapSocialBack(from.tw),
            vkontakte = mapSocialBack(from.vk),
            apple = mapSocialBack(from.apple),
            odnoklassniki = mapSocialBack(from.ok)
        )
    }

    /**
     * Copies id, nick, link and the hidden flag; mapSocialBack is its inverse, so adding a field
     * means changing both.
     */
    private fun mapSocial(from: UserSocialEntity?): UserSocial? =
        from?.let {
            UserSocial().apply {
                id = it.id
                nick = it.nick
                link = it.link
                is_hidden = it.isHidden
            }
        }

    private fun mapSocialBack(from: UserSocial?): UserSocialEntity? =
        from?.let { UserSocialEntity(it.id, it.nick, it.link, it.is_hidden) }
}
