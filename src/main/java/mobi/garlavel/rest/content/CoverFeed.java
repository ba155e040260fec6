package mobi.garlavel.rest.content;

/**
 * The stock profile covers: {"covers": {"items": [...], "paging": {...}}}.
 */
public class CoverFeed extends Feed<Cover> {
	public PagingList<Cover> covers = new PagingList<>();

	@Override
	public PagingList<Cover> getContent() {
		if (covers == null) {
			covers = new PagingList<>();
		}
		return covers;
	}
}
