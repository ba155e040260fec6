/*
 * Holds one Comment in a public field that callers read and write directly.
 */
package mobi.garlavel.rest.content;

public class GetComment {
    public Comment comment;
}
