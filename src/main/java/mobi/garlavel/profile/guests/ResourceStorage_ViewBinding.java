/*
 * Reads two colors and the empty-list text for the guests screen from a context and copies them
 * into a resource holder. Only resource values are stored, so there is nothing to release later.
 */
package mobi.garlavel.profile.guests;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import mobi.garlavel.R;

public final class ResourceStorage_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public ResourceStorage_ViewBinding(ResourceStorage resourceStorage, View source) {
        // The view-based constructor uses the view's own context, so resources resolve with that
        // view's theme and configuration.
        this(resourceStorage, source.getContext());
    }

    @UiThread
    public ResourceStorage_ViewBinding(ResourceStorage resourceStorage, Context context) {
        Resources res = context.getResources();
        resourceStorage.white40Color = ContextCompat.getColor(context, R.color.white_40);
        resourceStorage.blueColor = ContextCompat.getColor(context, R.color.blue);
        resourceStorage.feedEmptyString = res.getString(R.string.profile_guest_empty_string);
    }

    /**
     * Left empty because only ints and a string were assigned and no view references need
     * clearing.
     */
    @Override
    public void unbind() {
    }
}
