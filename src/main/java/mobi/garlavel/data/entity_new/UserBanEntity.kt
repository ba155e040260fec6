package mobi.garlavel.data.entity_new

/**
 * A ban of the user; stored as a list inside UserInfo.
 */
data class UserBanEntity(
    val id: String,
    val dateUntilSec: Long,
    val type: String?
)
