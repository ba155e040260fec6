/*
 * Item holder for the explore list that also acts as a ViewModelContainer. It exposes its item
 * view as both the container view and the holder view and reports the lifecycle its creator passed
 * in. It carries no view model and does nothing on unbind.
 */
package mobi.garlavel.messenger.ui.trendchannels.explore;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import mobi.garlavel.arch.view.holder.ViewHolder;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.search.explore.AbstractPreviewItemHolder;

import org.jetbrains.annotations.Nullable;

public class PublicGroupsItemHolder extends AbstractPreviewItemHolder implements ViewModelContainer, ViewHolder {
    /**
     * Supplied by the caller rather than owned here, so anything observing through this container
     * follows the caller's lifecycle.
     */
    private final Lifecycle lifecycle;

    public PublicGroupsItemHolder(View itemView, Lifecycle lifecycle) {
        super(itemView);
        this.lifecycle = lifecycle;
    }

    @Override
    public void unbind() {
        /*Do nothing for now*/
    }

    @Nullable
    @Override
    public View getContainerView() {
        return getView();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public View getView() {
        return itemView;
    }

    @Override
    public ViewModel getViewModel() {
        return null;
    }
}
