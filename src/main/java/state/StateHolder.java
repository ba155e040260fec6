package state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps the state of a screen across recreation.
 */
public interface StateHolder {
    void restoreState(@Nullable Bundle savedInstanceState);

    void saveState(@NonNull Bundle outState);
}
