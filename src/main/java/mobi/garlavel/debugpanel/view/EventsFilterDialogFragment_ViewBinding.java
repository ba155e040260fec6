/*
 * Butter Knife binding for EventsFilterDialogFragment. The constructor finds the events
 * RecyclerView and the two clickable views under source, and wires their clicks to skipAdEvents
 * and selectAllEvents; unbind undoes all of it once.
 */
package mobi.garlavel.debugpanel.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class EventsFilterDialogFragment_ViewBinding implements Unbinder {

    private EventsFilterDialogFragment target;
    private View adEventsView;
    private View selectAllView;

    @UiThread
    public EventsFilterDialogFragment_ViewBinding(final EventsFilterDialogFragment target, View source) {
        this.target = target;
        // The quoted descriptions only name the field or method in the error raised when a
        // required view is missing from source.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.eventsRecycler, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ad_events, "method 'skipAdEvents'");
        this.adEventsView = view;
        // The debouncing listener drops repeat clicks that arrive too close together, so a quick
        // double tap does not run skipAdEvents twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source2) {
                target.skipAdEvents();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.select_all, "method 'selectAllEvents'");
        this.selectAllView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source2) {
                target.selectAllEvents();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventsFilterDialogFragment eventsFilterDialogFragment = this.target;
        // target also serves as the bound flag: a second unbind finds it null and throws.
        if (eventsFilterDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        eventsFilterDialogFragment.mRecyclerView = null;
        // Clearing the listeners removes the anonymous listener objects, which hold the fragment,
        // from the views.
        this.adEventsView.setOnClickListener(null);
        this.adEventsView = null;
        this.selectAllView.setOnClickListener(null);
        this.selectAllView = null;
    }
}
