package mobi.garlavel.data.entity_new

import androidx.room.Embedded

/**
 * The linked social network accounts, one embedded entry per network.
 */
class UserSocialsEntity(
    @Embedded(prefix = "facebook")
    var facebook: UserSocialEntity? = null,
    @Embedded(prefix = "ggl")
    var ggl: UserSocialEntity? = null,
    @Embedded(prefix = "twitter")
    var twitter: UserSocialEntity? = null,
    @Embedded(prefix = "vkontakte")
    var vkontakte: UserSocialEntity? = null,
    @Embedded(prefix = "apple")
    var apple: UserSocialEntity? = null,
    @Embedded(prefix = "odnoklassniki")
    var odnoklassniki: UserSocialEntity? = null
)
