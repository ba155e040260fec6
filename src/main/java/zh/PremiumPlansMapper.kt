/*
 * Turns a paywall store state into screen content: a list of items and a subtitle string. invoke
 * calls buildSections and buildSubtitle. Sections always come out in a fixed order: the
 * EventPropertyResolver object, a tabbed PlansSection holding the basic and plus feature lists, a
 * price card, and a header. Prices and discounts are looked up in state.plans by fixed product ids
 * that pair a plan type (basic or plus) with a period (weekly, monthly, yearly). Strings, icons,
 * spacings and feature lists come from createLazy-backed fields whose load functions read only the
 * constructor arguments; everything taken from the state is rebuilt on each call.
 */
package zh

import ai.PlansModel.Content
import android.graphics.drawable.Drawable
import b.ListItem
import be.createLazy
import co.`milavia`.utils.android.StringUtils
import co.telralio.subscription.common.Feature
import paywall.nav.TextProvider
import mi.PlanType
import mi.Period
import mi.PremiumParams
import paywall.store.StoreModel
import vh.EventPropertyResolver
import vh.FeatureRow
import vh.FeatureSection
import vh.HeaderItem
import vh.PlanCard
import vh.PlansSection
import vh.SimpleFeatureRow
import vh.SpacingItem
import resources.ResourcesProvider
import yd.Units

/**
 * Implements the function type (StoreModel.State) -> Content, so an instance can be passed
 * wherever such a mapping function is expected and called as mapper(state).
 */
class PremiumPlansMapper(
        private val resourcesProvider: ResourcesProvider,
        private val linksProvider: TextProvider,
        private val premiumParams: PremiumParams,
) : (StoreModel.State) -> Content {

    /**
     * Each field below is read through a createLazy delegate built from the matching load function
     * further down. None of these load functions reads the store state.
     */
    private val basicPlanName: String by createLazy(::loadBasicName)
    private val plusPlanName: String by createLazy(::loadPlusName)
    private val headerTitle: String by createLazy(::loadTitle)
    private val footerTitle: String by createLazy(::loadFooterTitle)
    private val subtitleFormat: String by createLazy(::loadSubtitleFormat)
    private val priceFormat: String by createLazy(::loadPriceFormat)
    private val monthLabel: String by createLazy(::loadMonthLabel)
    private val weekLabel: String by createLazy(::loadWeekLabel)
    private val yearLabel: String by createLazy(::loadYearLabel)
    private val discountFormat: String by createLazy(::loadDiscountFormat)
    /**
     * Used only by the feature rows: a row gets largeSpacing when its feature is enabled for that
     * plan and smallSpacing when it is not.
     */
    private val smallSpacing: Int by createLazy(::loadSmallSpacing)
    private val largeSpacing: Int by createLazy(::loadLargeSpacing)
    private val defaultIcon: Drawable by createLazy(::loadDefaultIcon)
    private val checkIcon: Drawable by createLazy(::loadCheckIcon)
    /**
     * badgeIcons goes to PlanCard as auxiliaryIcons, and bulletIcons goes to the SpacingItem shown
     * when there are no plans; both hold integer resource values, not drawables.
     */
    private val badgeIcons: List<Int> by createLazy(::loadBadgeIcons)
    private val bulletIcons: List<Int> by createLazy(::loadBulletIcons)
    /**
     * Index 0 is the basic list and index 1 the plus list inside PlansSection, matching the
     * tabPosition values chosen in buildSections.
     */
    private val basicFeatures: List<ListItem> by createLazy(::loadBasicFeatures)
    private val plusFeatures: List<ListItem> by createLazy(::loadPlusFeatures)


    override fun invoke(state: StoreModel.State): Content {
        return Content(
                sections = buildSections(state),
                subtitle = buildSubtitle(state)
        )
    }

    /**
     * Returns an empty string when no plan has the selected id, when that plan has no priceText,
     * or when subtitleHidden is set. Otherwise it fills priceFormat with the price text and the
     * label for the current period.
     */
    private fun buildSubtitle(state: StoreModel.State): String {
        return state.plans
                .find { it.id == state.selectedPlanId }
                ?.priceText
                ?.takeUnless { state.subtitleHidden }
                ?.let { priceText ->
                    priceFormat.format(
                            state.plans.find { it.id == state.selectedPlanId }?.priceText ?: "",
                            when (state.period) {
                                Period.WEEK -> weekLabel
                                Period.MONTH -> monthLabel
                                Period.YEAR -> yearLabel
                            }
                    )
                }
                ?: ""
    }

    /**
     * The order of the adds is the order of items on screen, so reordering them moves the
     * sections.
     */
    private fun buildSections(state: StoreModel.State): List<ListItem> = mutableListOf<ListItem>()
    .apply {
        add(EventPropertyResolver)
        add(
            PlansSection(
                featureSections = listOf(FeatureSection(basicFeatures), FeatureSection(plusFeatures)),
                labels = listOf(
                    headerTitle,
                    footerTitle
                ),
                tabPosition = when {
                    // Any planType other than BASIC or PLUS falls back to the first tab (0).
                    state.planType == PlanType.BASIC -> 0
                    state.planType == PlanType.PLUS -> 1
                    else -> 0
                }
            )
        )
        // When state.plans is empty, this slot holds a SpacingItem instead of a PlanCard (see
        // buildPlanCard).
        add(buildPlanCard(state))
        add(
            HeaderItem(
                title = if (state.planType == PlanType.BASIC) basicPlanName else plusPlanName,
                description = StringUtils.buildHtml(String.format(subtitleFormat, linksProvider.title, linksProvider.subtitle))
        ))
    }

    /**
     * An empty plan list yields only spacing. Otherwise every price and discount label is built,
     * even when a single plan id is missing; each builder then returns an empty string for its
     * slot.
     */
    private fun buildPlanCard(state: StoreModel.State): ListItem = if(state.plans.isEmpty()){
        SpacingItem(bulletIcons, Units.dpFloat(12f))
    } else {
        PlanCard(
            labelWeekly = buildWeeklyPrice(state),
            labelMonthly = buildMonthlyPrice(state),
            labelYearly = buildYearlyPrice(state),
            discountMonthly = buildMonthlyDiscount(state),
            discountYearly = buildYearlyDiscount(state),
            selectorWeekly = if (state.period == Period.WEEK) checkIcon else defaultIcon,
            selectorMonthly = if (state.period == Period.MONTH) checkIcon else defaultIcon,
            selectorYearly = if (state.period == Period.YEAR) checkIcon else defaultIcon,
            hideDiscount = !premiumParams.showPlanDiscount,
            auxiliaryIcons = badgeIcons
        )
    }

    /**
     * With showPlanDiscount on, the label is the plan's priceText; with it off, it is
     * fullPriceText. A missing plan, a null field or an unknown plan type all end as "" through
     * orEmpty().
     */
    private fun buildMonthlyPrice(state: StoreModel.State): String {
        return when {
            state.planType == PlanType.BASIC && premiumParams.showPlanDiscount ->
                state.plans
                        .find { it.id == "premium-subscription-basic-monthly-v1" }
                        ?.priceText
            state.planType == PlanType.PLUS && premiumParams.showPlanDiscount ->
                state.plans
                        .find { it.id == "premium-subscription-plus-monthly-v1" }
                        ?.priceText
            state.planType == PlanType.BASIC ->
                state.plans
                        .find { it.id == "premium-subscription-basic-monthly-v1" }
                        ?.fullPriceText
            state.planType == PlanType.PLUS ->
                state.plans
                        .find { it.id == "premium-subscription-plus-monthly-v1" }
                        ?.fullPriceText
            else -> ""
        }.orEmpty()
    }

    /**
     * Same rules as buildMonthlyPrice, using the weekly product ids.
     */
    private fun buildWeeklyPrice(state: StoreModel.State): String {
        return when {
            state.planType == PlanType.BASIC && premiumParams.showPlanDiscount ->
                state.plans
                        .find { it.id == "premium-subscription-basic-weekly-v1" }
                        ?.priceText
            state.planType == PlanType.PLUS && premiumParams.showPlanDiscount ->
                state.plans
                        .find { it.id == "premium-subscription-plus-weekly-v1" }
                        ?.priceText
            state.planType == PlanType.BASIC ->
                state.plans
                        .find { it.id == "premium-subscription-basic-weekly-v1" }
                        ?.fullPriceText
            state.planType == PlanType.PLUS ->
                state.plans
                        .find { it.id == "premium-subscription-plus-weekly-v1" }
                        ?.fullPriceText
            else -> ""
        }.orEmpty()
    }

    /**
     * Same rules as buildMonthlyPrice, using the yearly product ids.
     */
    private fun buildYearlyPrice(state: StoreModel.State): String {
        return when {
            state.planType == PlanType.BASIC && premiumParams.showPlanDiscount ->
                state.plans
                        .find { it.id == "premium-subscription-basic-yearly-v1" }
                        ?.priceText
            state.planType == PlanType.PLUS && premiumParams.showPlanDiscount ->
                state.plans
                        .find { it.id == "premium-subscription-plus-yearly-v1" }
                        ?.priceText
            state.planType == PlanType.BASIC ->
                state.plans
                        .find { it.id == "premium-subscription-basic-yearly-v1" }
                        ?.fullPriceText
            state.planType == PlanType.PLUS ->
                state.plans
                        .find { it.id == "premium-subscription-plus-yearly-v1" }
                        ?.fullPriceText
            else -> ""
        }.orEmpty()
    }

    // Percentage saved by the monthly plan compared to four weekly payments
    private fun buildMonthlyDiscount(state: StoreModel.State): String {
        // If either the monthly or the weekly plan for the current type is absent, the early
        // return gives an empty string, so both products must be present to show a discount.
        val monthlyPrice: Float = when {
            state.planType == PlanType.BASIC ->
                state.plans.find { it.id == "premium-subscription-basic-monthly-v1" }
            state.planType == PlanType.PLUS ->
                state.plans.find { it.id == "premium-subscription-plus-monthly-v1" }
            else -> null
        }?.amount ?: return ""

        val weeklyPrice: Float = when {
            state.planType == PlanType.BASIC ->
                state.plans.find { it.id == "premium-subscription-basic-weekly-v1" }
            state.planType == PlanType.PLUS ->
                state.plans.find { it.id == "premium-subscription-plus-weekly-v1" }
            else -> null
        }?.amount ?: return ""

        // Example: monthly 8.0 and weekly 2.5 give 8 / 10 = 0.8, then 100 − 80 = 20, formatted as
        // 20. toInt() truncates, so 19.9 becomes 19. A monthly price above four weeks gives a
        // negative number. A weekly amount of zero makes the ratio infinite, and toInt() then
        // yields Int.MIN_VALUE.
        return discountFormat.format(
                (100.0 - 100.0 * (monthlyPrice / (weeklyPrice * 4))).toInt()
        )
    }


    // Percentage saved by the yearly plan compared to 52 weekly payments
    private fun buildYearlyDiscount(state: StoreModel.State): String {
        // Returns an empty string unless both the yearly and the weekly plan for the current type
        // are found.
        val yearlyPrice: Float = when {
            state.planType == PlanType.BASIC ->
                state.plans.find { it.id == "premium-subscription-basic-yearly-v1" }
            state.planType == PlanType.PLUS ->
                state.plans.find { it.id == "premium-subscription-plus-yearly-v1" }
            else -> null
        }?.amount ?: return ""

        val weeklyPrice: Float = when {
            state.planType == PlanType.BASIC ->
                state.plans.find { it.id == "premium-subscription-basic-weekly-v1" }
            state.planType == PlanType.PLUS ->
                state.plans.find { it.id == "premium-subscription-plus-weekly-v1" }
            else -> null
        }?.amount ?: return ""

        // Example: yearly 52.0 and weekly 2.5 give 52 / 130 = 0.4, then 100 − 40 = 60, formatted
        // as 60. The Float ratio is widened to Double by the 100.0 factor before truncation.
        return discountFormat.format(
                (100.0 - 100.0 * (yearlyPrice / (weeklyPrice * 52))).toInt()
        )
    }

    //PROPERTIES
    private fun loadBasicName() = resourcesProvider.getString(R.string.paywall_premium_title_basic_text)

    /**
     * Each load function reads one resource through resourcesProvider. They run only when the
     * matching delegated field above asks for them.
     */
    private fun loadPlusName() = resourcesProvider.getString(R.string.paywall_premium_title_plus_text)

    private fun loadTitle() = resourcesProvider.getString(R.string.paywall_premium_choose_plan_text)

    private fun loadPriceFormat() = resourcesProvider.getString(R.string.paywall_premium_custom_price_text)

    private fun loadFooterTitle() =
        resourcesProvider.getString(R.string.paywall_premium_text_for_plan_one_text)

    private fun loadDiscountFormat() =
        resourcesProvider.getString(R.string.paywall_premium_discount)

    private fun loadSubtitleFormat() =
        resourcesProvider.getString(R.string.paywall_premium_btn_2_body_text)

    private fun loadMonthLabel() = resourcesProvider.getString(R.string.paywall_premium_month_price_text_2)

    private fun loadWeekLabel() = resourcesProvider.getString(R.string.paywall_premium_week_price_text_2)

    private fun loadYearLabel() = resourcesProvider.getString(R.string.paywall_premium_year_price_text_2)

    /**
     * The unchecked drawable marks the periods that are not selected on the plan card;
     * loadCheckIcon supplies the selected one.
     */
    private fun loadDefaultIcon(): Drawable = resourcesProvider.getDrawable(R.drawable.ic_selection_unchecked)

    private fun loadCheckIcon(): Drawable = resourcesProvider.getDrawable(R.drawable.ic_selection_checked)

    private fun loadSmallSpacing(): Int = resourcesProvider.getInteger(R.integer.spacing_small)

    private fun loadLargeSpacing(): Int = resourcesProvider.getInteger(R.integer.spacing_large)

    /**
     * Three integer resources, tiny, medium and tiny again, in that order. They are passed to the
     * SpacingItem used when there are no plans.
     */
    private fun loadBulletIcons(): List<Int> = listOf(
            resourcesProvider.getInteger(R.integer.spacing_tiny),
            resourcesProvider.getInteger(R.integer.spacing_medium),
            resourcesProvider.getInteger(R.integer.spacing_tiny)
    )

    /**
     * Three integer resources in a fixed order, passed unchanged to PlanCard.auxiliaryIcons.
     */
    private fun loadBadgeIcons(): List<Int> = listOf(
            resourcesProvider.getInteger(R.integer.premium_badge_super),
            resourcesProvider.getInteger(R.integer.premium_badge_genius),
            resourcesProvider.getInteger(R.integer.premium_badge_wow)
    )

    /**
     * These three lookups are exhaustive when expressions with no else, so adding a Feature value
     * fails to compile until each of them gets a branch.
     */
    private fun getFeatureNameRes(feature: Feature) = when (feature) {
        Feature.ADS -> R.string.paywall_premium_features_ad_title
        Feature.VIDEO_SAVING -> R.string.paywall_premium_features_save_to_pc_title
        Feature.ICON -> R.string.paywall_premium_features_photoavatar_title
        Feature.BADGE -> R.string.paywall_premium_features_badge_title
        Feature.NICK_COLOR -> R.string.paywall_premium_features_nickname_title
    }

    private fun getFeatureLabelRes(feature: Feature) = when (feature) {
        Feature.ADS -> R.string.paywall_premium_features_ad_text
        Feature.VIDEO_SAVING -> R.string.paywall_premium_features_save_to_pc_text
        Feature.ICON -> R.string.paywall_premium_features_photoavatar_text
        Feature.BADGE -> R.string.paywall_premium_features_badge_text
        Feature.NICK_COLOR -> R.string.paywall_premium_features_nickname_text
    }

    /**
     * ICON and ADS map to the same drawable here. The icon only appears in FeatureRow; ADS rows
     * use SimpleFeatureRow, which takes no icon.
     */
    private fun getFeatureIconRes(feature: Feature) = when (feature) {
        Feature.ADS -> R.drawable.ic_paywall_no_ads
        Feature.VIDEO_SAVING -> R.drawable.ic_paywall_saving
        Feature.ICON -> R.drawable.ic_paywall_no_ads
        Feature.BADGE -> R.drawable.ic_paywall_premium_badge
        Feature.NICK_COLOR -> R.drawable.ic_paywall_nick_color
    }

    /**
     * Builds the basic tab's rows in the fixed order ADS, VIDEO_SAVING, ICON, BADGE, NICK_COLOR.
     * Each row is added only when its has* flag is set, so the list can be empty.
     */
    private fun loadBasicFeatures() = arrayListOf<ListItem>().apply {
        // ADS uses SimpleFeatureRow with no icon or spacing, and its enabled state comes from
        // adsBasicFlag rather than a *Basic field.
        if (premiumParams.hasAds) {
            Feature.ADS.let { feature ->
                add(SimpleFeatureRow(
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    enabled = premiumParams.adsBasicFlag
                ))
            }
        }

        // Each FeatureRow passes the same *Basic flag both as enabled and as the spacing choice.
        // Changing one without the other separates how a row looks from how far it sits from the
        // next.
        if (premiumParams.hasVideoSaving) {
            Feature.VIDEO_SAVING.let { feature ->
                add(FeatureRow(
                    iconRes = getFeatureIconRes(feature),
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    spacing = if (premiumParams.videoSavingBasic) largeSpacing else smallSpacing,
                    feature = feature,
                    enabled = premiumParams.videoSavingBasic
                ))
            }
        }

        if (premiumParams.hasIcon) {
            Feature.ICON.let { feature ->
                add(FeatureRow(
                    iconRes = getFeatureIconRes(feature),
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    spacing = if (premiumParams.iconBasic) largeSpacing else smallSpacing,
                    feature = feature,
                    enabled = premiumParams.iconBasic
                ))
            }
        }

        if (premiumParams.hasBadge) {
            Feature.BADGE.let { feature ->
                add(FeatureRow(
                    iconRes = getFeatureIconRes(feature),
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    spacing = if (premiumParams.badgeBasic) largeSpacing else smallSpacing,
                    feature = feature,
                    enabled = premiumParams.badgeBasic
                ))
            }
        }

        // The NICK_COLOR row is controlled by hasGarviVo and garviVoBasic.
        if (premiumParams.hasGarviVo) {
            Feature.NICK_COLOR.let { feature ->
                add(FeatureRow(
                    iconRes = getFeatureIconRes(feature),
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    spacing = if (premiumParams.garviVoBasic) largeSpacing else smallSpacing,
                    feature = feature,
                    enabled = premiumParams.garviVoBasic
                ))
            }
        }
    }

    /**
     * Mirrors loadBasicFeatures row for row, with the same has* gates and order but the *Plus
     * flags. Both tabs therefore list the same features and differ only in enabled state and
     * spacing.
     */
    private fun loadPlusFeatures() = arrayListOf<ListItem>().apply {
        if (premiumParams.hasAds) {
            Feature.ADS.let { feature ->
                add(SimpleFeatureRow(
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    enabled = premiumParams.adsPlusFlag
                ))
            }
        }

        if (premiumParams.hasVideoSaving) {
            Feature.VIDEO_SAVING.let { feature ->
                add(FeatureRow(
                    iconRes = getFeatureIconRes(feature),
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    spacing = if (premiumParams.videoSavingPlus) largeSpacing else smallSpacing,
                    feature = feature,
                    enabled = premiumParams.videoSavingPlus
                ))
            }
        }

        if (premiumParams.hasIcon) {
            Feature.ICON.let { feature ->
                add(FeatureRow(
                    iconRes = getFeatureIconRes(feature),
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    spacing = if (premiumParams.iconPlus) largeSpacing else smallSpacing,
                    feature = feature,
                    enabled = premiumParams.iconPlus
                ))
            }
        }

        if (premiumParams.hasBadge) {
            Feature.BADGE.let { feature ->
                add(FeatureRow(
                    iconRes = getFeatureIconRes(feature),
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    spacing = if (premiumParams.badgePlus) largeSpacing else smallSpacing,
                    feature = feature,
                    enabled = premiumParams.badgePlus
                ))
            }
        }

        // The NICK_COLOR row here is controlled by hasGarviVo and garviVoPlus.
        if (premiumParams.hasGarviVo) {
            Feature.NICK_COLOR.let { feature ->
                add(FeatureRow(
                    iconRes = getFeatureIconRes(feature),
                    labelRes = getFeatureLabelRes(feature),
                    nameRes = getFeatureNameRes(feature),
                    spacing = if (premiumParams.garviVoPlus) largeSpacing else smallSpacing,
                    feature = feature,
                    enabled = premiumParams.garviVoPlus
                ))
            }
        }
    }
}
