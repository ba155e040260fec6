package panelholders;

/**
 * The view holder of a gallery page with panels.
 */
public interface PanelHolder {
}
