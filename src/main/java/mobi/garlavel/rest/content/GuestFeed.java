package mobi.garlavel.rest.content;

/**
 * The visits to a profile: {"guests": {"items": [...], "paging": {...}}}.
 */
public class GuestFeed extends Feed<Guest> {
	public GuestList guests = new GuestList();

	@Override
	public GuestList getContent() {
		if (guests == null) {
			guests = new GuestList();
		}
		return guests;
	}
}
