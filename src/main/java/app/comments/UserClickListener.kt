/*
 * Single callback receiving the User whose entry was clicked.
 */
package app.comments

import mobi.garlavel.rest.content.User

interface UserClickListener {
    fun onUserClick(user: User)
}
