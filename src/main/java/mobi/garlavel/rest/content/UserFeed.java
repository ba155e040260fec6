package mobi.garlavel.rest.content;

/**
 * A list of users: {"users": {"items": [...], "paging": {...}}}.
 */
public class UserFeed extends Feed<User> {
	public UserList users = new UserList();

	@Override
	public UserList getContent() {
		if (users == null) {
			users = new UserList();
		}
		return users;
	}

	/**
	 * A copy with its own item list and paging; the users themselves are shared.
	 */
	public UserFeed copy() {
		UserFeed copy = new UserFeed();
		copy.update(this);
		return copy;
	}

	public int getUsersCount() {
		return getList().size();
	}
}
