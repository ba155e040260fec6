/*
 * Holds one page of profile visits and serves as both the Feed and its own FeedHolder, since
 * getFeed returns this.
 */
package mobi.garlavel.rest.content;

import feed.FeedHolder;

/**
 * The visits to a profile: {"guests": {"items": [...], "paging": {...}}}.
 */
public class GuestFeed extends Feed<Guest> implements FeedHolder<Guest> {
	public GuestList guests = new GuestList();

	@Override
	public GuestList getContent() {
		// A JSON null for guests leaves the field null; an empty page keeps Feed's methods
		// working.
		if (guests == null) {
			guests = new GuestList();
		}
		return guests;
	}

	@Override
	public Feed<Guest> getFeed() {
		return this;
	}
}
