/*
 * Declares a build() that returns the implementing type itself, enforced by the self-referencing
 * bound.
 */
package app.ads2

interface Buildable<Self : Buildable<Self>> {
    fun build(): Self
}
