package toolbarconfig

import androidx.appcompat.widget.Toolbar

/**
 * A step that fills in a screen's toolbar (its views, menu or colours) once the toolbar is set up
 * from the screen's ToolbarConfig.
 */
fun interface ToolbarConfigurator {

    fun configure(toolbar: Toolbar)
}
