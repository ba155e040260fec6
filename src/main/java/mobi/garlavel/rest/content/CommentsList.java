package mobi.garlavel.rest.content;

/**
 * A page of comments.
 */
public class CommentsList extends PagingList<Comment> {
}
