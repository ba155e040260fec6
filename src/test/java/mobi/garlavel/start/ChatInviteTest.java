package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;


import com.gnext.x.R;


import mobi.garlavel.main.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * With the new chats on (android_new_chats), the main screen shows a pending invite to a chat as a dialog: bob's
 * invite of carol to "Dog lovers" on the stand-in.
 */
public class ChatInviteTest extends StartedApp {

    @Test
    public void thePendingInviteShowsAsADialogOverTheMainScreen() throws Exception {
        Intent next = StartedApp.startedWithNewChats();
        Robolectric.buildActivity(MenuActivity.class, next).setup();
        Dialog dialog = null;
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
            StartTest.idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue("an invite dialog shows", dialog != null && dialog.isShowing());
        assertEquals("Dog lovers", ((TextView) dialog.findViewById(R.id.tvChatTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tvInviteText)).getText().toString().startsWith("bob"));
    }
}
