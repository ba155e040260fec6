/*
 * Ad kind labels whose toString is lowercase, such as "native".
 */
package mobi.garlavel.ads.report

enum class ReportAdType {
    BANNER,
    NATIVE;

    override fun toString(): String = super.toString().lowercase()
}
