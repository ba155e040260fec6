package mobi.garlavel.rest.content;

/**
 * The profile cover the server made from an uploaded picture.
 */
public class UploadedCover {
	public String url;
	public String bg_color;
}
