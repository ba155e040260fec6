package mobi.garlavel.debugpanel;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import io.palaima.debugdrawer.view.DebugView;

import java.util.List;

import app.debugpanel.DebugItemsProvider;

import com.gnext.x.R;

import debug.DebugItem;

import mobi.garlavel.app.GarlaVelActivity;

public class DebugPanelActivity extends GarlaVelActivity {

    DebugItemsProvider debugItemsProvider;

    private DebugView debugView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dp_activity_view);

        debugView = findViewById(R.id.debug_view);

        // The provider must be injected before onCreate. Its item list is passed to the view as an
        // array.
        List<DebugItem> items = debugItemsProvider.getItems();
        debugView.a(items.toArray(new DebugItem[0]));

        // Follows the sensor, so the panel rotates with the device.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    protected void onDestroy() {
        debugView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The view calls run before super in onPause and onStop, and after super in onStart and
        // onResume.
        debugView.b();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        debugView.c();
    }

    @Override
    protected void onStart() {
        super.onStart();
        debugView.d();
    }

    @Override
    protected void onStop() {
        debugView.e();
        super.onStop();
    }
}
