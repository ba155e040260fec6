package mobi.garlavel.rest.content;

import androidx.annotation.Nullable;

/**
 * The answer to a republish or its removal: the id of the republished item and the new count.
 */
public class RepublishedCounter {
	@Nullable
	public String id;
	@Nullable
	public Long republished;
}
