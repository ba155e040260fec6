/*
 * A singleton that overrides nothing, so it uses every default factory.
 */
package mobi.garlavel.config

object ProjectLoginInteractorsImpl : ProjectLoginInteractors
