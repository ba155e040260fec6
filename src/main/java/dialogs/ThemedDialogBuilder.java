package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog builder that uses the app's dialog theme.
 */
public class ThemedDialogBuilder extends AlertDialog.Builder {
    public ThemedDialogBuilder(Context context) {
        super(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
    }
}
