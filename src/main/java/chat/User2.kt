package chat

import mobi.garlavel.analytics.inner.messenger.properties.User

/**
 * The user of a messenger event, known only by id.
 */
class User2(id: String?) : User(id)
