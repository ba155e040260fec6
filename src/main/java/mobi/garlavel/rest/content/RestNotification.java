package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.orm.model.Counters;

/**
 * The notification block a response may carry: the current unread counters.
 */
public class RestNotification {
	@SerializedName("counters")
	public Counters counters = new Counters();
}
