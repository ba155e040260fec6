/*
 * Turns push data maps into notification parameters with the FCM data parser. It then builds a
 * notification from those parameters with the regular builder and the common customizer, and
 * checks both the parsed fields and the texts and flags the user sees. The second test feeds the
 * parser values it can't read and expects fallbacks instead of an exception.
 */
package mobi.garlavel.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import mobi.garlavel.notifications.builder.RegularNotificationBuilder;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.decorators.CommonNotificationCustomizer;
import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push's data map becomes the notification the user sees. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationBuildTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own parser.
     */
    private final FcmDataParser parser = new FcmDataParser(new Gson());

    @Test
    public void pushDataBecomesTheNotificationsTexts() {
        // The color entry is a JSON object whose text and background fields become the two
        // colours; t becomes the push type id and num the number, as the asserts below show.
        NotificationParams params = parser.parse(Map.of("title", "New smile", "text", "Ann smiled at your post",
                "t", "10", "num", "3", "color", "{\"text\":\"#FFFFFF\",\"background\":\"#202020\"}"), Channel.OTHER);
        RegularNotificationBuilder builder = new RegularNotificationBuilder(RuntimeEnvironment.getApplication(),
                new NotificationCustomizersApplier(Set.of(new CommonNotificationCustomizer())));

        Notification notification = builder.buildNotification("other", params);

        assertEquals("New smile", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ann smiled at your post", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Masking with FLAG_AUTO_CANCEL checks only that one bit, so any other flags the builder
        // sets don't affect the assert.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(3, params.getNum());
        assertEquals("10", params.getPushTypeId());
        assertEquals("#FFFFFF", params.getTextColor());
        assertEquals("#202020", params.getBackgroundColor());
    }

    @Test
    public void malformedFieldsFallBackInsteadOfFailing() {
        NotificationParams params = parser.parse(Map.of("num", "many", "color", "{not json"), Channel.OTHER);
        // A num that isn't a number gives -1. Colour JSON that can't be parsed leaves the colours
        // null, and an absent title stays null.
        assertEquals(-1, params.getNum());
        assertNull(params.getTextColor());
        assertNull(params.getTitle());
    }
}
