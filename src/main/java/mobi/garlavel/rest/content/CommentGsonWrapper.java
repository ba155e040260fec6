/*
 * Wraps a single Comment, which has a getter but no setter.
 */
package mobi.garlavel.rest.content;

public class CommentGsonWrapper {

    public Comment getComment() {
        return comment;
    }

    private Comment comment;
}
