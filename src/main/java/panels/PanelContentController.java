package panels;

/**
 * The content of the bottom panel.
 */
public interface PanelContentController {
    void init();
    void setContentId(String contentId);
    void setOpened(boolean opened);
    void onClosed();
    void release();
}
