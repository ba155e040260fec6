/*
 * Gives the editor its strings and colours through getters over package-private fields. The
 * constructor passes this instance and the context to ProfileEditorResourceHelper_ViewBinding and
 * does not keep the result, and none of the code here writes these fields in any other way.
 */
package mobi.garlavel.profile.editor;

import android.content.Context;

import androidx.annotation.ColorInt;

import javax.inject.Inject;

/**
 * The texts and colours of the profile editor, loaded once for its screen.
 */
public class ProfileEditorResourceHelper {

    /**
     * Returned by getGenderVariants; the editor builds its picker titles from Gender itself
     * instead.
     */
    String[] mGenderVariants;
    @ColorInt
    int mNickUnavailableColor;
    @ColorInt
    int mFieldNotFocusedColor;
    @ColorInt
    int mFieldFocusedColor;
    @ColorInt
    int mBottomLineColor;
    String mGenderTitle;
    /**
     * The editor shows this placeholder both for an unset gender and for an unset date of birth.
     */
    String mGenderNotFilledPlaceholderText;

    @Inject
    public ProfileEditorResourceHelper(Context context) {
        new ProfileEditorResourceHelper_ViewBinding(this, context);
    }

    /**
     * The gender names the picker offers, in the order of {@link mobi.garlavel.profile.wizard.about.Gender}.
     */
    public String[] getGenderVariants() {
        return mGenderVariants;
    }

    @ColorInt
    public int getNickUnavailableColor() {
        return mNickUnavailableColor;
    }

    @ColorInt
    public int getFieldNotFocusedColor() {
        return mFieldNotFocusedColor;
    }

    @ColorInt
    public int getFieldFocusedColor() {
        return mFieldFocusedColor;
    }

    @ColorInt
    public int getBottomLineColor() {
        return mBottomLineColor;
    }

    public String getGenderTitle() {
        return mGenderTitle;
    }

    public String getGenderNotFilledPlaceholderText() {
        return mGenderNotFilledPlaceholderText;
    }
}
