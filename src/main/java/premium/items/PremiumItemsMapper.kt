/*
 * Maps a PremiumStoreState to the premium view state by building an ordered row list. With no
 * subscription the list is empty; otherwise optional header, note and hint rows come first, then
 * an always-present divider, an optional separator, optional feature rows, and a spacer with the
 * footer. Each optional row is gated by a PremiumParams flag pair picked by whether the
 * subscription is primary or secondary.
 */
package premium.items

import android.text.Spannable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.`milavia`.utils.android.StringUtils
import co.telralio.subscription.common.Feature
import extensions.unsafeLazy
import formatting.toHeaderText
import icons.PremiumIcons
import model.PremiumItem
import params.PremiumParams
import resources.ResourcesProvider
import rows.Divider
import rows.FeatureRow
import rows.FooterText
import rows.Separator
import rows.Spacer
import rows.SubscriptionRows
import store.PremiumStore
import strings.PremiumStrings
import view.MyPremiumView

/**
 * Implementing the function type lets an instance be passed wherever a
 * PremiumStoreState-to-ViewState mapping is expected.
 */
internal class PremiumItemsMapper(
    private val resourcesProvider: ResourcesProvider,
    private val premiumParams: PremiumParams
) : (PremiumStore.PremiumStoreState) -> MyPremiumView.ViewState {

    /**
     * Built on the first getFooterText call and reused after. String.format puts the link into the
     * resource's format specifier; a resource without one drops the link, and one with two
     * specifiers throws MissingFormatArgumentException.
     */
    private val footerLazy = unsafeLazy {
        val source = resourcesProvider.getString(PremiumStrings.subscriptionsFooter)
        val linkText = "https://play.google.com/store/account/subscriptions"
        StringUtils.toSpannable(
            String.format(
                source,
                linkText
            )
        )
    }

    override fun invoke(state: PremiumStore.PremiumStoreState) =
        MyPremiumView.ViewState(buildItems(state))

    private fun buildItems(premiumStoreState: PremiumStore.PremiumStoreState): ArrayList<PremiumItem> {
        val items = arrayListOf<PremiumItem>()
        // A null subscription returns the empty list at once, so the screen gets no rows, not even
        // the footer.
        val premium = premiumStoreState.subscription() ?: return items

        // Each row is shown when it is enabled for the kind of subscription the user has
        if (premiumParams.isPrimaryIconEnabled() && premium.isPrimary() || premium.isSecondary() && premiumParams.isSecondaryIconEnabled()) {
            items += SubscriptionRows.Header(premiumStoreState.details().toHeaderText())
        }

        // As in every check here, && binds before ||, so this reads (primary flag and primary) or
        // (secondary and secondary flag); a primary subscription with only the secondary flag on
        // gets no row unless it also reports isSecondary.
        if (premiumParams.isPrimaryGarviVoEnabled() && premium.isPrimary() || premium.isSecondary() && premiumParams.isSecondaryGarviVoEnabled()) {
            items += SubscriptionRows.Note(premium.note())
        }

        if (premiumParams.isPrimaryBadgeEnabled() && premium.isPrimary() || premium.isSecondary() && premiumParams.isSecondaryBadgeEnabled()) {
            items += SubscriptionRows.Hint(premium.hint())
        }

        // Added unconditionally, so a subscription with every flag off still gets Divider, Spacer
        // and the footer.
        items += Divider

        if (premium.isPrimary() && premiumParams.isPrimarySeparatorEnabled() || premium.isSecondary() && premiumParams.isSecondarySeparatorEnabled()) {
            items += Separator
        }

        if (premiumParams.isPrimaryVideoSavingEnabled() && premium.isPrimary() || premium.isSecondary() && premiumParams.isSecondaryVideoSavingEnabled()) {
            items += Feature.VIDEO_SAVING.toRow()
        }

        if (premiumParams.isPrimaryIconEnabled() && premium.isPrimary() || premium.isSecondary() && premiumParams.isSecondaryIconEnabled()) {
            items += Feature.ICON.toRow()
        }

        if (premiumParams.isPrimaryBadgeEnabled() && premium.isPrimary() || premium.isSecondary() && premiumParams.isSecondaryBadgeEnabled()) {
            items += Feature.BADGE.toRow()
        }

        if (premiumParams.isPrimaryGarviVoEnabled() && premium.isPrimary() || premium.isSecondary() && premiumParams.isSecondaryGarviVoEnabled()) {
            items += Feature.NICK_COLOR.toRow()
        }

        items += Spacer
        items += FooterText(getFooterText())

        return items
    }

    @StringRes
    private fun Feature.getFeatureTitle(): Int {
        // A when expression must cover every Feature, so a new Feature value fails to compile
        // until all three mappers get a branch.
        return when (this) {
            Feature.ADS -> PremiumStrings.adsTitle
            Feature.VIDEO_SAVING -> PremiumStrings.videoSavingTitle
            Feature.ICON -> PremiumStrings.iconTitle
            Feature.BADGE -> PremiumStrings.badgeTitle
            Feature.NICK_COLOR -> PremiumStrings.garviVoTitle
        }
    }

    @DrawableRes
    private fun Feature.getFeatureIcon(): Int {
        return when (this) {
            Feature.ADS -> PremiumIcons.icon
            Feature.VIDEO_SAVING -> PremiumIcons.videoSaving
            Feature.ICON -> PremiumIcons.icon
            Feature.BADGE -> PremiumIcons.badge
            Feature.NICK_COLOR -> PremiumIcons.garviVo
        }
    }

    @StringRes
    private fun Feature.getFeatureDescription(): Int {
        return when (this) {
            Feature.ADS -> PremiumStrings.adsDescription
            Feature.VIDEO_SAVING -> PremiumStrings.videoSavingDescription
            Feature.ICON -> PremiumStrings.iconDescription
            Feature.BADGE -> PremiumStrings.badgeDescription
            Feature.NICK_COLOR -> PremiumStrings.garviVoDescription
        }
    }

    /**
     * Arguments go icon, description, title, then the feature, not title first; keep them in step
     * with FeatureRow's parameter order.
     */
    private fun Feature.toRow() =
        FeatureRow(
            getFeatureIcon(),
            getFeatureDescription(),
            getFeatureTitle(),
            this
        )

    private fun getFooterText(): Spannable {
        return footerLazy.value
    }
}
