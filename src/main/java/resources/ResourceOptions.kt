package resources

/**
 * What a screen's root view makes room for. toolbarSpace: the top of the view, where its toolbar
 * sits, is kept clear of the status bar.
 */
data class ResourceOptions(val toolbarSpace: Boolean) {

    companion object {
        fun create(toolbarSpace: Boolean = false): ResourceOptions = ResourceOptions(toolbarSpace)
    }
}
