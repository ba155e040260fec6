package visibility;

/**
 * A screen whose visibility to the user can change; it tells the callback set on it after each
 * change.
 */
public interface VisibilityProvider {

    void setVisibilityCallback(Callback callback);

    /**
     * Whether the screen is visible to the user now.
     */
    boolean isVisibleToUser();

    /**
     * Told that the provider's visibility changed.
     */
    interface Callback {
        void onChanged();
    }
}
