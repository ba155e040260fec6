/*
 * Holds one social sign-in result: the system, the token, an optional secret and old token, and
 * the user.
 */
package co.`milavia`.auth.social.token

import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser

/**
 * isTooYoung is the only mutable property, so changing it alters equals and hashCode.
 */
data class SocialToken constructor(val authSystem: AuthSystem,
                                   val token: String,
                                   val secret: String? = null,
                                   val oldToken: String? = null,
                                   var isTooYoung: Boolean,
                                   val user: AuthUser)
