package mobi.garlavel.rest.content;

import java.util.List;

/**
 * The explore screen: its channels.
 */
public class Explore {
	public ExploreChannels channels;

	public static class ExploreChannels {
		public List<ExploreItem> items;
	}
}
