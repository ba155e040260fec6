package customizeview

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.privacy.gdpr.data.NotificationData
import gdprresources.R

/**
 * The GDPR customize screen: one switch per purpose and special feature, and a save button (the
 * consent dialog's customize layer shows the switches and has a save button of its own).
 */
class CustomizeView(root: View) {

    private val itemsContainer: LinearLayout = root.findViewById(R.id.llCustomizeItems)!!
    private val saveButton: View? = root.findViewById(R.id.bCustomizeSave)

    /**
     * The switches change the choices in place.
     */
    fun render(data: GvlNotificationData) {
        itemsContainer.removeAllViews()
        (data.purposes + data.specialFeatures).forEach { addItem(it) }
    }

    fun setOnSaveClickListener(listener: (() -> Unit)?) {
        saveButton?.setOnClickListener(listener?.let { { _: View -> it() } })
    }

    private fun addItem(item: NotificationData) {
        val checkBox = CheckBox(itemsContainer.context)
        checkBox.text = item.name ?: item.id.toString()
        checkBox.isChecked = item.isAccepted
        checkBox.setOnCheckedChangeListener { _, isChecked -> item.isAccepted = isChecked }
        itemsContainer.addView(checkBox)
    }
}
