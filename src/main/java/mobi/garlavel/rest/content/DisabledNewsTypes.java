package mobi.garlavel.rest.content;

import java.util.ArrayList;
import java.util.List;

/**
 * The news types the user switched off.
 */
public class DisabledNewsTypes {
	public List<String> disabled_types = new ArrayList<>();
}
