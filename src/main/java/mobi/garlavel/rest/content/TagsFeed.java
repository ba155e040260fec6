package mobi.garlavel.rest.content;

/**
 * Tags found by a search: {"tags": {"items": [...], "paging": {...}}}.
 */
public class TagsFeed extends Feed<Tag> {
	public TagsList tags = new TagsList();

	@Override
	public TagsList getContent() {
		if (tags == null) {
			tags = new TagsList();
		}
		return tags;
	}
}
