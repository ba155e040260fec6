/*
 * Maps each named component slot to a settings interface, and every default method returns a fresh
 * anonymous object that takes all of that interface's own defaults. An implementation overrides
 * only the slots it needs. Any slot left alone keeps yielding such an empty-default object, and
 * each call creates a new instance rather than reusing one.
 */
package ads.config

interface ComponentFactory {
	fun createNetworkComponent(): AdSettings4 = object : AdSettings4 {}
	fun createAuthComponent(): VastConfig = object : VastConfig {}
	fun createStorageComponent(): AdSettings3 = object : AdSettings3 {}
	fun createSessionComponent(): FallbackSettings = object : FallbackSettings {}
	fun createCacheComponent(): ExtendedConfig = object : ExtendedConfig {}
	fun createAnalyticsComponent(): AdSettings2 = object : AdSettings2 {}
	fun createProfileComponent(): BaseSdkSettings = object : BaseSdkSettings {}
	fun createFeedComponent(): ExtendedAdSettings = object : ExtendedAdSettings {}
	fun createChatComponent(): SdkSettings = object : SdkSettings {}
	fun createMediaComponent(): BaseConfig = object : BaseConfig {}
	fun createSearchComponent(): FlaggedConfig = object : FlaggedConfig {}
	fun createReportComponent(): FallbackCommentSettings = object : FallbackCommentSettings {}
	fun createSyncComponent(): PlacementSettings = object : PlacementSettings {}
	fun createPushComponent(): FeatureToggle = object : FeatureToggle {}
	fun createSettingsComponent(): FallbackConfig = object : FallbackConfig {}
	fun createNotificationComponent(): LegacyFallbackConfig = object : LegacyFallbackConfig {}
}
