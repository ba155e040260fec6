package mobi.garlavel.arch.view.state;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fragment's view states, as ToolbarFragment keeps them in its FragmentViewStatesHolderImpl. */
@RunWith(RobolectricTestRunner.class)
public class FragmentViewStatesHolderTest {

    /** The fragment goes to the background and back (its state is saved, it is not created anew): its views' states stay. */
    @Test
    public void aStateSavedWhileTheFragmentLivesOnIsStillRestored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentViewStatesHolderImpl holder = new FragmentViewStatesHolderImpl();
        holder.onCreate(null);
        EditText field = new EditText(activity);
        field.setId(1);
        field.setText("draft");
        holder.saveState("list", field);
        holder.onSaveInstanceState(new Bundle());

        EditText shownAgain = new EditText(activity);
        shownAgain.setId(1);
        holder.restoreState("list", shownAgain);
        assertEquals("draft", shownAgain.getText().toString());
    }
}
