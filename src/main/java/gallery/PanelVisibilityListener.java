package gallery;

/**
 * Told when a panel covering the gallery is hidden or shown.
 */
public interface PanelVisibilityListener {
    void onVisibilityChanged(boolean hidden);
}
