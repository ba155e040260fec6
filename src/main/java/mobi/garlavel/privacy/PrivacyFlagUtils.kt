package mobi.garlavel.privacy

/**
 * A flag is passed when it is accepted or does not apply; a missing flag asks for nothing and so
 * counts as passed.
 */
fun PrivacyFlag?.isPassed(): Boolean = this == null || !applicable || accepted
