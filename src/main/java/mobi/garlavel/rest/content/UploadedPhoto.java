package mobi.garlavel.rest.content;

/**
 * The avatar the server made from an uploaded picture.
 */
public class UploadedPhoto {
	public UserPhoto photo;
}
