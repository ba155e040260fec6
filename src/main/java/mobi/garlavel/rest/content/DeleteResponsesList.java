package mobi.garlavel.rest.content;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.rest.retrofit.RestResponse;

/**
 * The answer to deleting several comments at once: one response per comment, in request order.
 */
public class DeleteResponsesList {
	public List<RestResponse<Void>> items = new ArrayList<>();
}
