package fling;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A fling listener that keeps the list's own one working and tells its listeners of every fling
 * as well. The fling counts as handled when the wrapped listener handled it.
 */
public class WrapOnFlingListener extends RecyclerView.OnFlingListener {

    @Nullable
    private final RecyclerView.OnFlingListener wrapped;
    private final List<Listener> listeners = new ArrayList<>();

    public WrapOnFlingListener(@Nullable RecyclerView.OnFlingListener wrapped) {
        this.wrapped = wrapped;
    }

    public List<Listener> getListeners() {
        return listeners;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        for (Listener listener : listeners) {
            listener.onFling(velocityX, velocityY);
        }
        return wrapped != null && wrapped.onFling(velocityX, velocityY);
    }

    /**
     * Told of a fling of the list.
     */
    public interface Listener {
        boolean onFling(int velocityX, int velocityY);
    }
}
