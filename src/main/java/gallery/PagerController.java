package gallery;

/**
 * Controls the gallery pager.
 */
public interface PagerController {
    void init();
    void setPosition(int position);
    void destroy();
}
