package mobi.garlavel.profile.myactivity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The taps an activity row passes on to its adapter, with the row's holder.
 */
public interface MyActivityOnHolderClickListener {

    void onAvatarClicked(RecyclerView.ViewHolder holder);

    void onContentClicked(RecyclerView.ViewHolder holder);

    void onNickClicked(RecyclerView.ViewHolder holder);
}
