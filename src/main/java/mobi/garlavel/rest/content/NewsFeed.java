/*
 * Holds one page of activity entries and serves as both the Feed and its own FeedHolder, since
 * getFeed returns this.
 */
package mobi.garlavel.rest.content;

import feed.FeedHolder;

/**
 * The user's activity: {"news": {"items": [...], "paging": {...}}}.
 */
public class NewsFeed extends Feed<News> implements FeedHolder<News> {
	public PagingList<News> news = new PagingList<>();

	@Override
	public PagingList<News> getContent() {
		// A JSON null for news leaves the field null; an empty page keeps Feed's methods working.
		if (news == null) {
			news = new PagingList<>();
		}
		return news;
	}

	@Override
	public Feed<News> getFeed() {
		return this;
	}
}
