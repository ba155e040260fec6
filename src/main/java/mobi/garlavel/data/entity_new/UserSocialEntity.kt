package mobi.garlavel.data.entity_new

/**
 * One linked social network account.
 */
class UserSocialEntity(
    var id: String? = null,
    var nick: String? = null,
    var link: String? = null,
    var isHidden: Boolean = false
)
