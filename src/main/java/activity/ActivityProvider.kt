package activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity a screen is shown in.
 */
interface ActivityProvider {

    val activity: AppCompatActivity
}
