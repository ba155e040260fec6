/*
 * A bottom sheet that newInstance builds with the level id as a string.
 * AchievementsPopupController creates it only after checking that the id is a number no greater
 * than the user's current level. It reuses the achievement sheet's layout with the level up
 * strings.
 */
package mobi.garlavel.achievements.popups.levelup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.garlavel.R

/**
 * The sheet that announces a new level, named in its title; its button closes it.
 */
class LevelUpBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.achievement_popup_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The level goes into the title as is: the id "5" fills the title's format argument with
        // "5". requireArguments throws for a sheet not built through newInstance.
        view.findViewById<TextView>(R.id.achievementPopupTitle)!!.text = getString(R.string.achievements_popup_level_up_title, requireArguments().getString(ARG_LEVEL))
        view.findViewById<TextView>(R.id.achievementPopupText)!!.setText(R.string.achievements_popup_level_up_text)
        view.findViewById<View>(R.id.achievementPopupClose)!!.setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_LEVEL = "level"

        fun newInstance(level: String) = LevelUpBottomSheetFragment().apply { arguments = Bundle().apply { putString(ARG_LEVEL, level) } }
    }
}
