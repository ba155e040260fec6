package mobi.garlavel.studio.publish.description;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.gnext.x.R;

import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A post's description as its summary's edit opens it (MemeSummaryDescriptionPresenter): ContentDescriptionActivity
 * shows ContentDescriptionFragment with the description, and its Done hands the edited text back.
 */
public class ContentDescriptionTest extends StartedApp {

    @Test
    public void theEditedDescriptionComesBack() throws Exception {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ContentDescriptionActivity.class)
                .putExtra(ContentDescriptionActivity.DESCRIPTION_EXTRA_KEY, "Monday again");
        ContentDescriptionActivity screen = Robolectric.buildActivity(ContentDescriptionActivity.class, edit).setup().get();
        StartTest.idle();
        EditText field = screen.findViewById(R.id.contentDescription);
        assertEquals("Monday again", field.getText().toString());
        field.append(", and the coffee ran out");
        screen.findViewById(R.id.action_view).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Monday again, and the coffee ran out",
                shadowOf(screen).getResultIntent().getStringExtra(ContentDescriptionActivity.DESCRIPTION_EXTRA_KEY));
    }
}
