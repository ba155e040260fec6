package mobi.garlavel.rest.content;

/**
 * The social accounts of a profile, one field per network; absent ones stay null.
 */
public class UserSocials {
	public UserSocial fb;
	public UserSocial vk;
	public UserSocial tw;
	public UserSocial ggl;
	public UserSocial ok;
	public UserSocial apple;
}
