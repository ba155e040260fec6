/*
 * Uses every default initializer from SdkInitializerFactory unchanged, with nothing overridden.
 */
package ads.config

object DefaultSdkInitializerFactory : SdkInitializerFactory
