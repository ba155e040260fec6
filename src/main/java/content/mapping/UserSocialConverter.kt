/*
 * Converts a user's social profile between UserSocialModel and the API UserSocial, copying the
 * hidden flag, nick, id and link in each direction. A null input returns null.
 */
package content.mapping

import models.UserSocialModel
import mobi.garlavel.rest.content.UserSocial
import converter.Converter

internal class UserSocialConverter : Converter<UserSocialModel, UserSocial> {

    override fun toApi(from: UserSocialModel?): UserSocial? {
        // Of these fields, only is_hidden has a different name from its model property (isHidden);
        // the others share names.
        return if (from == null) null else UserSocial().also { userSocial ->
            userSocial.is_hidden = from.isHidden
            userSocial.nick = from.nick
            userSocial.id = from.id
            userSocial.link = from.link
        }
    }

    override fun toModel(from: UserSocial?): UserSocialModel? {
        return if (from == null) null else UserSocialModel().also { userSocialModel ->
            userSocialModel.isHidden = from.is_hidden
            userSocialModel.nick = from.nick
            userSocialModel.id = from.id
            userSocialModel.link = from.link
        }
    }
}
