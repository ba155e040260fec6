package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.messenger.properties.User
import serialization.JsonFieldName

/**
 * The achievements of the given user were viewed.
 */
class UserAchievementsViewedEvent(userId: String) : InnerStatEvent() {

    @JsonFieldName("properties")
    val properties = Properties(User(userId))

    data class Properties(
        @JsonFieldName("user")
        val user: User
    )
}
