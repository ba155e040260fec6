/*
 * Dagger scope; bindings marked with it are shared within one matching component.
 */
package mobi.garlavel.di.scope

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CommentsScope
