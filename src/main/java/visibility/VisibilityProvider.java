package visibility;

/**
 * A screen whose visibility to the user can change; it tells the callback set on it after each
 * change.
 */
public interface VisibilityProvider {

    void setVisibilityCallback(Callback callback);

    /**
     * Told that the provider's visibility changed.
     */
    interface Callback {
        void onChanged();
    }
}
