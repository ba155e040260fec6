/*
 * Ad status labels whose toString is lowercase, such as "prev_on_screen".
 */
package mobi.garlavel.ads.report

enum class ReportAdStatus {
    LAST_LOADED,
    ON_SCREEN,
    PREV_ON_SCREEN;

    override fun toString(): String = super.toString().lowercase()
}
