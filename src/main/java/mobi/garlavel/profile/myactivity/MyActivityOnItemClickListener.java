package mobi.garlavel.profile.myactivity;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

/**
 * The taps on an activity row the activity screen handles, by adapter position: the user's avatar
 * or nick opens their profile, the content opens the post.
 */
public interface MyActivityOnItemClickListener extends RecyclerOnItemClickListener {

    void onAvatarClicked(int position);

    void onContentClicked(int position);

    void onNickClicked(int position);
}
