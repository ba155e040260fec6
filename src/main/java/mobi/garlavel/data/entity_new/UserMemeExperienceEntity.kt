/*
 * Stored meme experience of a user: rank, days and badge url.
 */
package mobi.garlavel.data.entity_new

class UserMemeExperienceEntity(
    var rank: String? = null,
    var days: Int = 0,
    var badgeUrl: String? = null
)
