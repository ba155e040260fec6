/*
 * Static helpers store a listener and a presenter straight into the fields of a
 * HideNsfwDialogFragment; each call overwrites the value the fragment held before, and a null
 * argument is stored as given.
 */
package app.nsfw.setters;

import nsfwpresenter.NsfwDialogPresenter;

import nsfwlistener.NsfwDialogListener;

import mobi.garlavel.gallery_new.nsfw.ui.HideNsfwDialogFragment;

public final class HideNsfwDialogFieldSetter {

	public static void setDialogListener(HideNsfwDialogFragment hideNsfwDialogFragment, NsfwDialogListener listener) {
		hideNsfwDialogFragment.dialogListener = listener;
	}

	public static void setDialogPresenter(HideNsfwDialogFragment hideNsfwDialogFragment, NsfwDialogPresenter dialogPresenter) {
		hideNsfwDialogFragment.dialogPresenter = dialogPresenter;
	}
}
