/*
 * UserFeed whose copy is a new instance filled from this one via update.
 */
package feed.usercopy

import mobi.garlavel.rest.content.UserFeed

class UserFeedCopy : UserFeed() {
    override fun copy(): UserFeedCopy {
        return UserFeedCopy().apply {
            update(this@UserFeedCopy)
        }
    }

    override fun getUsersCount() = users.items.size
}
