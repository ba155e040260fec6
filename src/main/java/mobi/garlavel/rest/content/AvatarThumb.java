package mobi.garlavel.rest.content;

/**
 * Avatar urls in three sizes.
 */
public class AvatarThumb {
	public String large_url;
	public String medium_url;
	public String small_url;
}
