/*
 * Groups four string constants that name share element kinds; with SOURCE retention the annotation
 * is dropped after compilation and only the constant strings remain.
 */
package mobi.garlavel.social.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareType {
    String SHARE_ELEMENT_LINK = "SHARE_ELEMENT_LINK";
    String SHARE_ELEMENT_IMAGE = "SHARE_ELEMENT_IMAGE";
    String SHARE_ELEMENT_CONTENT = "SHARE_ELEMENT_CONTENT";
    String SHARE_ELEMENT_COMMENT = "SHARE_ELEMENT_COMMENT";
}
