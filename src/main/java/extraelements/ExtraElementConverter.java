package extraelements;

import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.extraElements.ExtraElement;

/**
 * Gives back the extra element a stored gallery item refers to.
 */
public interface ExtraElementConverter {

    @Nullable
    ExtraElement getExtraElement(@Nullable String extraElementId);
}
