/*
 * Stored rating of a user: level, points and whether it is hidden.
 */
package mobi.garlavel.data.entity_new

class UserRatingEntity(
    var currentLevel: Int = 0,
    var points: Long = 0L,
    var isHidden: Boolean = false
)
