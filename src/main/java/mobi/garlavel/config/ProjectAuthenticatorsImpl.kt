/*
 * Declares a singleton ProjectAuthenticators that adds no members and keeps every inherited
 * default.
 */
package mobi.garlavel.config

object ProjectAuthenticatorsImpl: ProjectAuthenticators
