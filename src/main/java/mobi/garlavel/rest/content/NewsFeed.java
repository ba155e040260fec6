package mobi.garlavel.rest.content;

/**
 * The user's activity: {"news": {"items": [...], "paging": {...}}}.
 */
public class NewsFeed extends Feed<News> {
	public PagingList<News> news = new PagingList<>();

	@Override
	public PagingList<News> getContent() {
		if (news == null) {
			news = new PagingList<>();
		}
		return news;
	}
}
