/*
 * A bottom sheet that newInstance builds with the achievement's name in its arguments.
 * AchievementsPopupController passes the achievement type's action text, or the id when there is
 * none. It uses the same layout as the level up sheet and changes only the strings.
 */
package mobi.garlavel.achievements.popups.achievement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.garlavel.R

/**
 * The sheet that announces a new achievement, named in its title; its button closes it.
 */
class AchievementBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.achievement_popup_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws for a sheet not built through newInstance, and the stored name
        // fills the title string's format argument.
        view.findViewById<TextView>(R.id.achievementPopupTitle)!!.text = getString(R.string.achievements_popup_new_achievement_title, requireArguments().getString(ARG_NAME))
        view.findViewById<TextView>(R.id.achievementPopupText)!!.setText(R.string.achievements_popup_new_achievement_text)
        // The close button only dismisses, so nothing is reported back to whoever showed the
        // sheet.
        view.findViewById<View>(R.id.achievementPopupClose)!!.setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_NAME = "name"

        fun newInstance(name: String) = AchievementBottomSheetFragment().apply { arguments = Bundle().apply { putString(ARG_NAME, name) } }
    }
}
