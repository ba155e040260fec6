/*
 * Wraps the about screen's root view; the presenter builds one in attach.
 */
package mobi.garlavel.profile.about

import android.view.View
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

public class ProfileAboutViewHolder(view: View) : BaseControllerViewHolder(view)
