/*
 * Holds a toast's text, type and context, keeping only the application context, so the draft does
 * not hold an Activity.
 */
package co.milavia.bricks.note.model;

import android.content.Context;

import androidx.annotation.Nullable;

import co.milavia.bricks.note.controller.NoteController;

/**
 * A toast: its text and the application context it is shown with.
 */
public class ToastNoteDraft extends NoteDraft {

	@Nullable
	private Context context;
	@Nullable
	private String text;

	public ToastNoteDraft with(@Nullable Context context, String text, NoteController.NtType type) {
		// A null context stays null, and getContext then returns null.
		this.context = context == null ? null : context.getApplicationContext();
		this.text = text;
		this.type = type;
		return this;
	}

	@Nullable
	public Context getContext() {
		return context;
	}

	@Nullable
	public String getText() {
		return text;
	}
}
