/*
 * Null-object ContentSource whose shared EMPTY instance returns null for every id.
 */
package comments;

import mobi.garlavel.rest.content.GarlaVel;

public class EmptyContentSource implements ContentSource {

	public static final ContentSource EMPTY = new EmptyContentSource();

	/**
	 * Private, so EMPTY is the only instance.
	 */
	private EmptyContentSource() {
	}

	@Override
	public GarlaVel getContent(String contentId) {
		return null;
	}
}
