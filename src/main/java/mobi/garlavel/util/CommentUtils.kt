package mobi.garlavel.util

import android.text.TextUtils
import mobi.garlavel.rest.content.Comment

object CommentUtils {

    /**
     * The position of the comment with the id in the list, or -1 when it isn't there.
     */
    @JvmStatic
    fun findComment(commentId: String?, comments: List<Comment>?): Int {
        comments ?: return -1
        return comments.indexOfFirst { TextUtils.equals(it.id, commentId) }
    }
}
