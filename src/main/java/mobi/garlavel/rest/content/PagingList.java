package mobi.garlavel.rest.content;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list and its paging cursors.
 */
public class PagingList<T> {
	public List<T> items = new ArrayList<>();
	public Paging paging = new Paging();

	public PagingList() {
	}

	public PagingList(List<T> items, Paging paging) {
		this.items = items;
		this.paging = paging;
	}

	public List<T> getItems() {
		return items;
	}

	public Paging getPaging() {
		return paging;
	}
}
