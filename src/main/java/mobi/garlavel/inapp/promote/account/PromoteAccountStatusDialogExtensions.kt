package mobi.garlavel.inapp.promote.account

/**
 * Shows the processing dialog after delayMillis, unless it is hidden before then.
 */
fun PromoteAccountStatusDialogController.showProgress(delayMillis: Long) {
    setDialogVisibility(true, delayMillis)
    setProgress()
}
