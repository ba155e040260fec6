/*
 * View holder for a main menu row: it binds its views with ButterKnife and forwards clicks on the
 * item container and on the root layout to two Runnables set by the owner, and a null Runnable
 * makes that click do nothing.
 */
package mobi.garlavel.main.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mobi.garlavel.R;
import mobi.garlavel.view.LowerCaseTextView;

public class MainMenuItemHolder extends RecyclerView.ViewHolder {
    /**
     * Set by whoever binds the holder; reassign these on rebind, because a recycled holder keeps
     * the previous item's callbacks.
     */
    @Nullable
    public Runnable onItemContainerClicked;
    @Nullable
    public Runnable onRootLayoutClicked;

    @BindView(R.id.itemContainer)
    public ViewGroup itemContainer;
    @BindView(R.id.title)
    public LowerCaseTextView title;
    @BindView(R.id.notificationCount)
    public TextView notificationCount;

    public MainMenuItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.itemContainer)
    void onItemContainerClicked() {
        if (onItemContainerClicked != null) {
            onItemContainerClicked.run();
        }
    }

    @OnClick(R.id.rootLayout)
    void onRootLayoutClicked() {
        if (onRootLayoutClicked != null) {
            onRootLayoutClicked.run();
        }
    }
}
