/*
 * Holds one page of stock covers and serves as both the Feed and its own FeedHolder, since getFeed
 * returns this.
 */
package mobi.garlavel.rest.content;

import feed.FeedHolder;

/**
 * The stock profile covers: {"covers": {"items": [...], "paging": {...}}}.
 */
public class CoverFeed extends Feed<Cover> implements FeedHolder<Cover> {
	public PagingList<Cover> covers = new PagingList<>();

	@Override
	public PagingList<Cover> getContent() {
		// A JSON null for covers leaves the field null; an empty page keeps Feed's list and paging
		// calls working.
		if (covers == null) {
			covers = new PagingList<>();
		}
		return covers;
	}

	@Override
	public Feed<Cover> getFeed() {
		return this;
	}
}
