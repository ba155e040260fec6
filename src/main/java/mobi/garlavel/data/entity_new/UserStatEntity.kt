/*
 * Per-user counters, embedded in UserInfo under the "num" column prefix; each defaults to zero.
 */
package mobi.garlavel.data.entity_new

class UserStatEntity {
    var subscriptionsCount: Int = 0
    var subscribersCount: Int = 0
    var totalPostsCount: Int = 0
    var totalSmilesCount: Long = 0
    var createdPostsCount: Int = 0
    var featuredPostsCount: Int = 0
    var achievements: Int = 0
}
