package mobi.garlavel.search;

/**
 * Hears the confirmation of the dialog that clears the recent searches.
 */
public interface SearchDialogClickInterface {

    void clickYes();
}
