/*
 * Static setters that assign a text validator, an error listener, a keyboard controller and a
 * description watcher directly into a ContentDescriptionFragment's fields. The fragment is in
 * another package, so those fields must be public. Nothing is checked on the way.
 */
package studio.evranor.binding;

import mobi.garlavel.studio.publish.description.ContentDescriptionFragment;

import c71.ContentDescriptionWatcher;
import c71.ErrorListener;
import c71.TextValidator;

import mobi.garlavel.KeyboardController;

public final class ContentDescriptionBinder {

    public static void setTextValidator(ContentDescriptionFragment instance, TextValidator v) {
        instance.textValidator = v;
    }

    public static void setErrorListener(ContentDescriptionFragment instance, ErrorListener v) {
        instance.errorListener = v;
    }

    public static void setKeyboardController(ContentDescriptionFragment instance, KeyboardController v) {
        instance.keyboardController = v;
    }

    public static void setContentDescriptionWatcher(ContentDescriptionFragment instance, ContentDescriptionWatcher v) {
        instance.contentDescriptionWatcher = v;
    }
}
