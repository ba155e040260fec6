package mobi.garlavel.userlists;

import android.view.View;
import android.widget.TextView;

import mobi.garlavel.R;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;

/**
 * The last row of a user list: a line of text (view type 5) saying that the list ends here.
 */
public class EndListMessageHolder extends RecyclerViewBaseHolder<AdapterItem> {

    public static final int LAYOUT = R.layout.user_list_end_message;

    private final TextView messageView;

    public EndListMessageHolder(View itemView) {
        super(itemView);
        messageView = itemView.findViewById(R.id.endListMessage);
    }

    @Override
    public void bind(AdapterItem item, int position) {
        Object text = ((FeedAdapterItem<?>) item).getItem();
        messageView.setText(text == null ? null : text.toString());
    }
}
