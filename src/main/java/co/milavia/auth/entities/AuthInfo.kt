package co.`milavia`.auth.entities

import co.`milavia`.auth.type.AuthSystem

/**
 * What the user typed into an auth form, for the auth system the form belongs to.
 */
class AuthInfo(val authSystem: AuthSystem) {
    var nick: String = ""
    var email: String = ""
    var password: String = ""
}
