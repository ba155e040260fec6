/*
 * Shows a bottom sheet dialog that stays fully expanded. setContentView looks up the sheet
 * container, expands it, and pushes it back to expanded whenever a drag starts, so the user cannot
 * drag it down. The behavior stored there is reused by onStart to expand the sheet again each time
 * the dialog starts.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import mobi.garlavel.R;

public class CustomBottomSheetDialog extends BottomSheetDialog {

	/**
	 * Null until the View overload of setContentView runs; other setContentView overloads do not
	 * set it.
	 */
	private BottomSheetBehavior<FrameLayout> behavior;

	public CustomBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The dimension sets the window's exact width: 480 gives a 480 px window, while 0 or less
		// falls back to full width.
		int maximumWidth = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
		int width = maximumWidth > 0 ? maximumWidth : WindowManager.LayoutParams.MATCH_PARENT;
		int height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setLayout(width, height);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Guards against a dialog whose content was set without going through the View overload
		// below.
		if (behavior != null) {
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);

		FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
		behavior = BottomSheetBehavior.from(bottomSheet);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				// Switching straight back to expanded cancels any drag the user starts.
				if (newState == BottomSheetBehavior.STATE_DRAGGING) {
					behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {
			}
		});
	}
}
