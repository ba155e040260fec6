/*
 * Fills most component slots with fixed named settings values instead of anonymous defaults. The
 * session, push and settings slots are not overridden, so they still produce the empty-default
 * objects from ComponentFactory, a new one on every call.
 */
package ads.config

object DefaultComponentFactory : ComponentFactory {
	override fun createNetworkComponent(): AdSettings4 = ProdSettings
	override fun createAuthComponent(): VastConfig = ProdVastConfig
	override fun createStorageComponent(): AdSettings3 = FallbackAdSettings
	override fun createCacheComponent(): ExtendedConfig = AmazonAdSettings
	override fun createAnalyticsComponent(): AdSettings2 = ProdConfig
	override fun createProfileComponent(): BaseSdkSettings = SdkSettingsSecondary
	override fun createFeedComponent(): ExtendedAdSettings = AmazonAdSettings2
	override fun createChatComponent(): SdkSettings = SdkSettingsPrimary
	override fun createMediaComponent(): BaseConfig = StagingConfig
	override fun createSearchComponent(): FlaggedConfig = VastAdSettings
	override fun createReportComponent(): FallbackCommentSettings = CommentsFeatureConfig
	override fun createSyncComponent(): PlacementSettings = FacebookPlacement
	override fun createNotificationComponent(): LegacyFallbackConfig = AnalyticsConfig
}
