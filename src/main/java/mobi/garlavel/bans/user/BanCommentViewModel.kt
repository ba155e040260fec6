/*
 * Holds the comment for the ban popup's comment preview in a LiveData that starts without a value;
 * observers of data receive each comment set, null included.
 */
package mobi.garlavel.bans.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mobi.garlavel.rest.content.MyCommented

/**
 * Holds the banned comment that the ban popup previews.
 */
class BanCommentViewModel @Inject constructor() : ViewModel() {
    private val comment = MutableLiveData<MyCommented.CommentedContent?>()

    val data: LiveData<MyCommented.CommentedContent?>
        get() = comment

    fun setComment(content: MyCommented.CommentedContent?) {
        // Setting value this way must happen on the main thread.
        comment.value = content
    }
}
