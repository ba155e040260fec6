/*
 * Shows a bottom sheet whose whole inflated layout is a single tap target: a tap goes to the
 * optional BlockProfileCallback and then closes the sheet. The callback lives only in a plain
 * field set through setListener. It is not kept in saved state, so after the fragment is recreated
 * a tap only dismisses unless the caller sets the listener again.
 */
package mobi.garlavel.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gnext.x.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.profile.BlockProfileCallback;

public class BlockedProfileBottomSheetDialog extends BottomSheetDialogFragment {

    private BlockProfileCallback listener;

    public void setListener(@Nullable BlockProfileCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.blocked_profile_bottom_sheet_layout, container, false);
        // The listener is read at tap time, so setListener works before or after the view is
        // built. With a null listener the sheet still dismisses.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onBlockedProfileClick();
                }
                // The state-loss tolerant dismiss avoids the exception a normal dismiss throws if
                // the tap lands after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        return root;
    }
}
