package mobi.garlavel.gallery.intro;

import android.content.Context;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.OverlayVisibilityCallback;

/**
 * Used when no long intro is shown: starting it does nothing and no callback is ever called.
 */
public class FakeLongIntroViewController implements ILongIntroViewController {

    @Override
    public void startLongIntro(Context context) {
    }

    @Override
    public void addIntroCallback(OverlayVisibilityCallback callback) {
    }

    @Override
    public void removeIntroCallback(OverlayVisibilityCallback callback) {
    }

    @Override
    public void setLongIntroActionListener(@Nullable LongIntroActionListener listener) {
    }
}
