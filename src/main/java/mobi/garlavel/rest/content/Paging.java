/*
 * Holds a page's two cursors and their flags as Gson fills them; Feed reads these when it merges
 * pages and copies them when it replaces its paging.
 */
package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

/**
 * Cursors of a paged list: prev and next point at the neighbouring pages, the flags tell whether
 * those pages exist.
 */
public class Paging {
	@SerializedName("prev")
	public String prev;
	@SerializedName("next")
	public String next;
	/**
	 * The JSON keys are the camelCase hasPrev and hasNext, unlike the snake_case keys used
	 * elsewhere in these models.
	 */
	@SerializedName("hasPrev")
	public boolean hasPrev;
	@SerializedName("hasNext")
	public boolean hasNext;

	public Paging() {
	}

	public Paging(String prev, String next, boolean hasPrev, boolean hasNext) {
		this.prev = prev;
		this.next = next;
		this.hasPrev = hasPrev;
		this.hasNext = hasNext;
	}

	public String getPrev() {
		return prev;
	}

	public String getNext() {
		return next;
	}

	public boolean hasPrev() {
		return hasPrev;
	}

	public boolean hasNext() {
		return hasNext;
	}

	public void setPrev(String prev) {
		this.prev = prev;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public void setHasPrev(boolean hasPrev) {
		this.hasPrev = hasPrev;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	/**
	 * A separate object, so that setter calls on one feed's paging after update or copy don't
	 * change the other feed's paging.
	 */
	public Paging copy() {
		return new Paging(prev, next, hasPrev, hasNext);
	}
}
