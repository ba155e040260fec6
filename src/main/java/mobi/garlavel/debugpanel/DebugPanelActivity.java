/*
 * Hosts a debug view that lists the modules given by an items provider, and passes each lifecycle
 * step on to that view. The provider must be set through DebugPanelActivityInjector before
 * onCreate reads it.
 */
package mobi.garlavel.debugpanel;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import io.palaima.debugdrawer.view.DebugView;

import java.util.List;

import app.debugpanel.DebugItemsProvider;

import com.gnext.x.R;

import io.palaima.debugdrawer.base.DebugModule;

import mobi.garlavel.app.GarlaVelActivity;

public class DebugPanelActivity extends GarlaVelActivity {

    /**
     * Set from outside through DebugPanelActivityInjector; onCreate fails if it is still null.
     */
    DebugItemsProvider mDebugModulesProvider;

    private DebugView debugView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dp_activity_view);

        debugView = findViewById(R.id.debug_view);

        List<DebugModule> items = mDebugModulesProvider.getItems();
        // A zero-length array lets toArray return a new DebugModule array sized to the list.
        debugView.modules(items.toArray(new DebugModule[0]));

        // Lets the screen rotate with the sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    protected void onDestroy() {
        debugView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The view pauses and stops before super, and resumes and starts after super. Its steps
        // run inside the activity's own.
        debugView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        debugView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        debugView.onStart();
    }

    @Override
    protected void onStop() {
        debugView.onStop();
        super.onStop();
    }
}
