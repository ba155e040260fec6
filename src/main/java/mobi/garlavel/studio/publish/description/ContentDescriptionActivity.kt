package mobi.garlavel.studio.publish.description

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Edits the description of a content. The text to start from comes in under
 * [DESCRIPTION_EXTRA_KEY]; "Done" returns the edited text under the same key with RESULT_OK, back
 * leaves without a result.
 */
class ContentDescriptionActivity : GarlaVelActivity() {

    private lateinit var descriptionEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_description_activity)
        descriptionEdit = findViewById<EditText>(R.id.descriptionEdit)!!
        if (savedInstanceState == null) {
            val description = intent.getStringExtra(DESCRIPTION_EXTRA_KEY).orEmpty()
            descriptionEdit.setText(description)
            descriptionEdit.setSelection(description.length)
        }
        findViewById<Button>(R.id.descriptionDone)!!.setOnClickListener { finishWithDescription() }
    }

    private fun finishWithDescription() {
        setResult(Activity.RESULT_OK, Intent().putExtra(DESCRIPTION_EXTRA_KEY, descriptionEdit.text.toString()))
        finish()
    }

    companion object {
        const val DESCRIPTION_EXTRA_KEY = "DESCRIPTION_EXTRA_KEY"
    }
}
