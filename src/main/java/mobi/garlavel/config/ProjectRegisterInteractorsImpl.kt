/*
 * Stateless singleton implementation of ProjectRegisterInteractors, adding no members of its own.
 */
package mobi.garlavel.config

object ProjectRegisterInteractorsImpl : ProjectRegisterInteractors
