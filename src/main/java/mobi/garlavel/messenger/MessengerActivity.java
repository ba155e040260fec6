package mobi.garlavel.messenger;

/**
 * A messenger activity that shows the screens of MessengerBaseActivity.
 */
public class MessengerActivity extends MessengerBaseActivity {
}
