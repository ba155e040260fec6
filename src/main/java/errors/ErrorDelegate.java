package errors;

import androidx.annotation.NonNull;

/**
 * Shows the error of a failed request in place of the default reporting.
 */
public interface ErrorDelegate {

    /**
     * @param target the screen the request was made for
     * @param message the text to show
     */
    void showError(@NonNull Object target, @NonNull String message);
}
