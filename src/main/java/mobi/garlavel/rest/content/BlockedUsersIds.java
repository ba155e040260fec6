package mobi.garlavel.rest.content;

import java.util.List;

/**
 * The ids of the users a user has blocked.
 */
public class BlockedUsersIds {
	public List<String> data;
}
