/*
 * Fills the view fields of an ExploreChannelsItemViewHolder from its item view, wires clicks on
 * the item layout to openTag, and loads the drawable and integer resources the holder uses. unbind
 * reverses the view and listener parts and may run only once.
 */
package mobi.garlavel.search.explore;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class ExploreChannelsItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how a second unbind is
     * detected.
     */
    private ExploreChannelsItemViewHolder holder;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View layoutView;

    @UiThread
    public ExploreChannelsItemViewHolder_ViewBinding(ExploreChannelsItemViewHolder holder, View source) {
        this.holder = holder;

        // The quoted text names the field in the exception thrown when the view is absent or has
        // the wrong type.
        holder.channelBackgroundImage = Utils.findRequiredViewAsType(source, R.id.new_channel_item_background, "field 'channelBackgroundImage'", ImageView.class);
        holder.channelName = Utils.findRequiredViewAsType(source, R.id.new_channels_item_text, "field 'channelName'", TextView.class);
        holder.channelPlaceholderBackground = Utils.findRequiredView(source, R.id.newChannelPlaceholderBackground, "field 'channelPlaceholderBackground'");

        layoutView = Utils.findRequiredView(source, R.id.new_channel_item_layout, "method 'openTag'");
        // The debouncing listener drops clicks that arrive right after an accepted one, so a fast
        // double tap opens the channel only once.
        layoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.openTag();
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        // Resolved with the view's own context, so the drawable follows that context's theme and
        // configuration.
        holder.safeDrawable = ContextCompat.getDrawable(context, R.drawable.age_21);
        holder.animationDuration = resources.getInteger(android.R.integer.config_longAnimTime);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExploreChannelsItemViewHolder viewHolder = holder;
        if (viewHolder == null) {
            // A second unbind fails loudly instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }

        holder = null;
        viewHolder.channelBackgroundImage = null;
        viewHolder.channelName = null;
        viewHolder.channelPlaceholderBackground = null;

        // The listener captures holder, so it is removed before the reference is dropped.
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
