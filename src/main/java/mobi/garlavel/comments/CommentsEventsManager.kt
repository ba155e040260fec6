package mobi.garlavel.comments

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.rest.content.Comment

/**
 * Tells the screens that show comments (a content's comments, the user's own comments, the
 * profile) about comments added or deleted elsewhere.
 */
@Singleton
class CommentsEventsManager @Inject constructor() {
    private val addedSubject = PublishSubject.create<Comment>()
    private val deletedSubject = PublishSubject.create<Comment>()

    val commentAdded: Observable<Comment> get() = addedSubject
    val commentDeleted: Observable<Comment> get() = deletedSubject

    fun notifyCommentAdded(comment: Comment) = addedSubject.onNext(comment)

    fun notifyCommentDeleted(comment: Comment) = deletedSubject.onNext(comment)
}
