package mobi.garlavel.rest.content;

/**
 * The answer to adding or editing a comment or reply: the comment as the server stored it.
 */
public class CommentResponse {
	public String id;
	public Comment comment;
}
