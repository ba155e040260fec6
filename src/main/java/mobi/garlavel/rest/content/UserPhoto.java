package mobi.garlavel.rest.content;

/**
 * A user's avatar: its thumbnails and the colour shown while they load.
 */
public class UserPhoto {
	public String bg_color;
	public AvatarThumb thumb = new AvatarThumb();
}
