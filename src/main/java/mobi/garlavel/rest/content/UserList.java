package mobi.garlavel.rest.content;

/**
 * A page of users.
 */
public class UserList extends PagingList<User> {
}
