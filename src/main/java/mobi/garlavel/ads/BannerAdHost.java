package mobi.garlavel.ads;

/**
 * A screen that can host the banner ad. By default the banner may be shown and the screen never
 * reports a change; a screen whose answer changes tells its listener.
 */
public interface BannerAdHost {

	default boolean isBannerAdAvailable() {
		return true;
	}

	default void setUpdateListener(OnHostStateUpdateListener listener) {
	}

	/**
	 * Told when the host's answer to isBannerAdAvailable may have changed.
	 */
	interface OnHostStateUpdateListener {
		void onHostStateUpdate();
	}
}
