/*
 * Looks up the content object for a given content id.
 */
package comments;

import mobi.garlavel.rest.content.GarlaVel;

public interface ContentSource {

	GarlaVel getContent(String contentId);
}
