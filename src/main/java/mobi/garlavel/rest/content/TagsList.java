package mobi.garlavel.rest.content;

/**
 * A page of tags.
 */
public class TagsList extends PagingList<Tag> {
}
