package mobi.garlavel.rest.content;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list that grows in both directions: a next page is appended and takes over the next
 * cursor, a previous page is prepended and takes over the prev cursor.
 */
public abstract class Feed<D> {

	public abstract PagingList<D> getContent();

	public List<D> getList() {
		PagingList<D> content = getContent();
		if (content.items == null) {
			content.items = new ArrayList<>();
		}
		return content.items;
	}

	public void setItems(List<D> items) {
		getContent().items = items;
	}

	public Paging getPaging() {
		PagingList<D> content = getContent();
		if (content.paging == null) {
			content.paging = new Paging();
		}
		return content.paging;
	}

	public int size() {
		return getList().size();
	}

	public boolean isEmpty() {
		return getList().isEmpty();
	}

	public boolean hasNext() {
		return getPaging().hasNext();
	}

	public boolean hasPrev() {
		return getPaging().hasPrev();
	}

	public void clear() {
		getList().clear();
		getContent().paging = new Paging();
	}

	/**
	 * Replaces items and paging with the given feed's.
	 */
	public void update(Feed<D> feed) {
		List<D> list = getList();
		list.clear();
		list.addAll(feed.getList());
		getContent().paging = feed.getPaging().copy();
	}

	public void updateNext(Feed<D> feed) {
		getList().addAll(feed.getList());
		Paging paging = getPaging();
		Paging other = feed.getPaging();
		paging.next = other.next;
		paging.hasNext = other.hasNext;
	}

	public void updatePrev(Feed<D> feed) {
		getList().addAll(0, feed.getList());
		Paging paging = getPaging();
		Paging other = feed.getPaging();
		paging.prev = other.prev;
		paging.hasPrev = other.hasPrev;
	}
}
