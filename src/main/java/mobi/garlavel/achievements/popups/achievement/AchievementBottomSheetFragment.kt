package mobi.garlavel.achievements.popups.achievement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.garlavel.R

/**
 * The sheet that announces a new achievement; its button closes it.
 */
class AchievementBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.achievement_popup_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.achievementPopupTitle)!!.setText(R.string.achievements_popup_new_achievement_title)
        view.findViewById<TextView>(R.id.achievementPopupText)!!.setText(R.string.achievements_popup_new_achievement_text)
        view.findViewById<View>(R.id.achievementPopupClose)!!.setOnClickListener { dismiss() }
    }
}
