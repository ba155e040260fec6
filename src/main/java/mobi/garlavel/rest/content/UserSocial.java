package mobi.garlavel.rest.content;

/**
 * A social network account linked to a profile.
 */
public class UserSocial {
	public String id;
	public String nick;
	public String link;
	public boolean is_hidden;
}
