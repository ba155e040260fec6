package mobi.garlavel.rest.content.extraElements;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.rest.content.User;

/**
 * A compilation of users shown as a feed element, such as the top users.
 */
public class Compilation {
	public String title;
	public List<User> users = new ArrayList<>();
}
