/*
 * Loads and labels the swipeable gallery for one channel on top of the shared explore gallery
 * base. Every decision reads the inherited `params`. Pages are requested by channel id when one is
 * set, otherwise by channel name. Referral codes 2, 4 and 8 switch the `from` and tracking strings
 * to channel-specific values, and any other code falls back to the base class.
 */
package mobi.garlavel.gallery.explore.channel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.explore.ExploreItemGalleryFragment;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

public class ChannelGalleryFragment extends ExploreItemGalleryFragment<ChannelParams> {

    public static String TAG = ChannelGalleryFragment.class.getSimpleName();

    public static ChannelGalleryFragment newInstance(@Nullable Bundle params) {
        ChannelGalleryFragment fragment = new ChannelGalleryFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected void loadFeed(String cursor, String cursorFuture, int pageSize, GarlaVelRestCallback<GarlaVelFeed, GalleryFragment> callback) {
        // The id takes precedence over the name. If both are empty, neither request branch runs,
        // so no request is sent and `callback` is not called from here.
        if (!TextUtils.isEmpty(params.id)) {
            GarlaVelRestRequest.Channels.getChannelById(this, getRequestId(), params.id, pageSize, cursor, cursorFuture, callback);
        } else if (!TextUtils.isEmpty(params.name)) {
            GarlaVelRestRequest.Channels.getChannelByTag(this, getRequestId(), params.name, pageSize, cursor, cursorFuture, callback);
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public String getFromParam() {
        String from;
        // For refer 2, 4 or 8 the result is built from the name: name "cats" with refer 4 gives
        // "channel:cats". Any other value returns whatever the base class gives.
        switch (params.refer) {
            case 2:
            case 4:
            case 8:
                from = "channel:" + params.name;
                break;
            default:
                from = super.getFromParam();
                break;
        }
        return from;
    }

    @Override
    public String getTrackingCategory() {
        String category;
        // This switch matches the same three refer values as `getFromParam`. Keep the two case
        // lists in step, or the `from` string and the tracking category will disagree.
        switch (params.refer) {
            case 2:
            case 4:
            case 8:
                category = "channel";
                break;
            default:
                category = super.getTrackingCategory();
                break;
        }
        return category;
    }

    @Override
    public String getTrackingValue() {
        // The tracking value is always the name, even when the feed was loaded by id. It is null
        // if the params were built with only an id.
        return params.name;
    }

    public int getRefer() {
        return params.refer;
    }

    @Override
    protected String getTitle() {
        return params.name;
    }
}
