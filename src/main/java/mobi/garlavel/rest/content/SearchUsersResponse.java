package mobi.garlavel.rest.content;

/**
 * Users found by a search or mentioned by the user, paged by the next cursor.
 */
public class SearchUsersResponse extends UserFeed {

	public String getNext() {
		return getPaging().getNext();
	}
}
