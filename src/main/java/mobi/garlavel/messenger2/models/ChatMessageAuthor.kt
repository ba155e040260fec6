package mobi.garlavel.messenger2.models

import mobi.garlavel.social.auth.AuthSessionManager

/**
 * A message written by the signed-in user.
 */
fun isOwn(message: ChatMessage): Boolean =
    message.author != null && message.author.id == AuthSessionManager.getSession().uid
