package mobi.garlavel.rest.content;

import java.util.ArrayList;

import feed.FeedHolder;

/**
 * A feed of content items; the server sends it as {"content": {"items": [...], "paging": {...}}}.
 */
public class GarlaVelFeed extends Feed<GarlaVel> implements FeedHolder<GarlaVel> {

	public GarlaVelList content = new GarlaVelList();

	@Override
	public GarlaVelList getContent() {
		if (content == null) {
			content = new GarlaVelList();
		}
		return content;
	}

	public void setContent(GarlaVelList content) {
		this.content = content;
	}

	@Override
	public Feed<GarlaVel> getFeed() {
		return this;
	}

	/**
	 * A copy with its own item list and paging; the items themselves are shared.
	 */
	public GarlaVelFeed copy() {
		GarlaVelFeed copy = new GarlaVelFeed();
		copy.content.items = new ArrayList<>(getList());
		copy.content.paging = getPaging().copy();
		return copy;
	}
}
