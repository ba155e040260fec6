/*
 * Receives smile and unsmile taps on a comment; both default to no-ops.
 */
package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.Comment

interface CommentSmileUnsmileActionListener<T : Comment> {

    fun onSmileClick(comment: T) {}

    fun onUnsmileClick(comment: T) {}
}
