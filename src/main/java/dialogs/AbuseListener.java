package dialogs;

/**
 * Told which abuse reason the user picked for the reported item.
 */
public interface AbuseListener {
    void onAbuseSelected(String abusingItemId, int reason);
}
