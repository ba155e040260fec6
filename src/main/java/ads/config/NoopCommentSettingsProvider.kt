/*
 * Singleton NativeRendererFactory that declares no members and relies on inherited ones.
 */
package ads.config

object NoopCommentSettingsProvider : NativeRendererFactory
