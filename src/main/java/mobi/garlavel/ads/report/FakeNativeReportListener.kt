package mobi.garlavel.ads.report

/**
 * The report listener of placements without ad reports: it records no native ad.
 */
class FakeNativeReportListener : NativeReportListener()
