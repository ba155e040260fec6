package ads;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodManagerProvider implements yz.c_2<InputMethodManager> {

    /**
     * The module builds the InputMethodManager from the given Context.
     */
    public static InputMethodManager provideInputMethodManager(SystemServicesModule module, Context context) {
        return yz.e_2.d(module.provideInputMethodManager(context));
    }
}
