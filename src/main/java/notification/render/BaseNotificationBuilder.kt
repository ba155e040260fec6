/*
 * Builds an Android notification whose collapsed view, and when allowed its expanded view, are
 * custom RemoteViews that share one base body template. build inflates the collapsed layout, asks
 * PushCauseResolver whether an expanded layout is needed, and passes both layouts and a fresh
 * NotificationCompat.Builder to the customizers before installing them as content views. Each
 * layout is filled by a prepare block. That block nests a separately inflated body (icon, app
 * name, title, text, time) into notificationBodyContainer, then styles the parent and sets the
 * expand button, the thumbnail and the click intent. Paddings come from framework dimensions when
 * the platform defines them, otherwise from the resources provider.
 */
package notification.render

import notifications.actions.NotificationActionViewBuilder
import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import builders.NotificationBuilder
import mobi.garlavel.notifications.builder.NotificationResourcesProvider
import com.gnext.x.R
import customizers.NotificationCustomizersApplier
import experiments.ChatAppearanceExperimentManager
import intents.ContentPendingIntentFactory
import mobi.garlavel.notifications.CollapsedLayoutResolver
import mobi.garlavel.notifications.ExpandedLayoutResolver
import mobi.garlavel.notifications.NotificationMessage
import mobi.garlavel.notifications.PushCauseResolver
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationVisualType
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationCriterion
import mobi.garlavel.notifications.pushCause
import platform.ApiLevel
import remoteviews.createRemoteViews
import remoteviews.replaceChildView
import remoteviews.show
import remoteviews.showRelativeTime
import remoteviews.visibility
import app.notification.style.NotificationParentViewStyler
import app.notification.style.NotificationTextColorer
import thumbs.NotificationThumbEditor

/**
 * Every collaborator is injected as a read-only property and the class holds no mutable state of
 * its own, so one instance can serve repeated build calls.
 */
class BaseNotificationBuilder(
    private val context: Context,
    private val notificationCustomizersApplier: NotificationCustomizersApplier,
    private val notificationTypeCriterion: FeaturedNotificationCriterion,
    private val resourcesProvider: NotificationResourcesProvider,
    private val backgroundColorEditor: NotificationParentViewStyler,
    private val textColorEditor: NotificationTextColorer,
    private val notificationActionsEditor: NotificationActionViewBuilder,
    private val contentPendingIntentFactory: ContentPendingIntentFactory,
    private val notificationThumbEditor: NotificationThumbEditor,
    private val expandNotificationController: ExpandedLayoutResolver,
    private val collapseNotificationController: CollapsedLayoutResolver,
    private val chatAppearanceExperimentManager: ChatAppearanceExperimentManager
) : NotificationBuilder {

    /**
     * The collapsed view is always created; the expanded view exists only when
     * PushCauseResolver.shouldExpand accepts this message together with its chat flag.
     */
    override fun build(notificationChannelId: String, notificationParams: NotificationMessage): Notification {
        val collapsed: RemoteViews = createRemoteViews(
            context = context,
            layoutId = collapseNotificationController.getCollapsedLayoutId(notificationParams),
            prepareLayout = { buildCollapsedBaseLayout(notificationParams) }
        )

        // The chat flag is used only for the expand decision below; neither layout reads it here.
        val isChatNotification = chatAppearanceExperimentManager.isChatNotification(notificationParams)
        val expanded: RemoteViews? = if (PushCauseResolver.shouldExpand(notificationParams, isChatNotification)) {
            createRemoteViews(
                context = context,
                layoutId = expandNotificationController.getExpandedLayoutId(notificationParams),
                prepareLayout = { buildExpandedBaseLayout(notificationParams) }
            )
        } else {
            null
        }

        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
        // Customizers get both layouts before they are attached, so anything they change on the
        // views or the builder is in place when the views are installed and the actions are drawn.
        notificationCustomizersApplier.applyCustomizers(
            pushCause = notificationParams.pushCause,
            notificationParams = notificationParams,
            builder = notificationBuilder,
            collapsedLayout = collapsed,
            expandedLayout = expanded
        )
        notificationBuilder.setCustomContentView(collapsed)
        // Action views are drawn only into the expanded layout, taken from the builder's mActions
        // list. Because the builder is new, that list holds only what the customizers added, which
        // is why this step must come after them; with none added it is empty.
        expanded?.let { remoteViews ->
            notificationActionsEditor.setActions(
                view = remoteViews,
                actions = notificationBuilder.mActions
            )
        }

        // For a message that should not expand, expanded is null and is passed through as is.
        notificationBuilder.setCustomBigContentView(expanded)
        return notificationBuilder.build()
    }

    /**
     * Each call inflates a new body, so the collapsed and expanded layouts never share one body
     * instance.
     */
    private fun createBaseLayout(notificationParams: NotificationMessage): RemoteViews = createRemoteViews(
        context = context,
        layoutId = R.layout.notification_template_base,
        prepareLayout = { bindBaseContent(notificationParams) }
    )

    private fun RemoteViews.bindBaseContent(notificationParams: NotificationMessage) {
        // When the featured criterion allows it, a fixed colored drawable replaces the app icon
        // from resourcesProvider.
        if (notificationTypeCriterion.canShowFancyIcon) {
            // dedicated icon for this notification type
            setImageViewResource(R.id.icon, R.drawable.icon_notify_featured_colored)
        } else {
            setImageViewIcon(R.id.icon, resourcesProvider.appIcon())
        }
        setTextViewText(R.id.app_name_text, resourcesProvider.appName())
        setTextViewText(R.id.text, notificationParams.text)
        setTextViewText(R.id.title, notificationParams.title)

        textColorEditor.applyTextColors(this, notificationParams)

        // The time view is made visible and switched to relative time only on modern API levels;
        // on older ones it keeps the visibility the template gives it, and no time colors are
        // applied.
        if (ApiLevel.isModern()) {
            show(R.id.time)
            showRelativeTime(R.id.time)
            textColorEditor.applyTimeColors(this, notificationParams)
        }
    }

    /**
     * The collapsed and expanded builders run the same steps. They differ only in the button
     * drawable and in the false/true flag passed to the thumb editor and the intent factory.
     */
    private fun RemoteViews.buildCollapsedBaseLayout(notificationParams: NotificationMessage) {
        val bodyLayout = createBaseLayout(notificationParams)

        // Paddings are set on the body before it is nested, so they go with it into
        // notificationBodyContainer.
        bodyLayout.applyHeaderPadding(context, resourcesProvider)
        bodyLayout.applyContentPaddings(context, resourcesProvider)

        replaceChildView(R.id.notificationBodyContainer, bodyLayout)
        backgroundColorEditor.applyParentViewColor(this, notificationParams)
        handleExpandButton(this, notificationParams, R.drawable.ic_expand_notification)

        notificationThumbEditor.applyThumb(
            remoteViews = this,
            pictureUrl = notificationParams.pictureUrl,
            isPremium = notificationParams.isPremium,
            isExpanded = false
        )

        // isExpand false lets the factory tell a tap on the collapsed view from a tap on the
        // expanded one.
        val pendingIntent = contentPendingIntentFactory.create(
            pushCause = notificationParams.pushCause,
            params = notificationParams,
            isExpand = false
        )

        setOnClickPendingIntent(R.id.notificationParentView, pendingIntent)
    }

    private fun RemoteViews.buildExpandedBaseLayout(notificationParams: NotificationMessage) {
        val bodyLayout = createBaseLayout(notificationParams)

        bodyLayout.applyHeaderPadding(context, resourcesProvider)
        bodyLayout.applyContentPaddings(context, resourcesProvider)

        replaceChildView(R.id.notificationBodyContainer, bodyLayout)
        backgroundColorEditor.applyParentViewColor(this, notificationParams)
        // Uses the collapse drawable because this button sits on the already expanded view.
        handleExpandButton(this, notificationParams, R.drawable.ic_collapse_notification)

        notificationThumbEditor.applyThumb(
            remoteViews = this,
            pictureUrl = notificationParams.pictureUrl,
            isPremium = notificationParams.isPremium,
            isExpanded = true
        )

        val pendingIntent = contentPendingIntentFactory.create(
            pushCause = notificationParams.pushCause,
            params = notificationParams,
            isExpand = true
        )

        setOnClickPendingIntent(R.id.notificationParentView, pendingIntent)
    }

    private fun handleExpandButton(
        remoteViews: RemoteViews,
        notificationParams: NotificationMessage,
        resourceId: Int
    ) {
        // The button shows only when a picture is present and the message either has no fullscreen
        // content or its fullscreen context is BANNER. Example: pictureUrl set, fullscreenContent
        // present and visualType not BANNER (or fullscreenContextData null) gives false, so the
        // button is hidden.
        val showExpandButton = !notificationParams.pictureUrl.isNullOrEmpty() &&
                (notificationParams.fullscreenContextData?.visualType == FullscreenNotificationVisualType.BANNER ||
                        notificationParams.fullscreenContent == null)
        remoteViews.visibility(R.id.expand_button, showExpandButton)
        // The drawable is set even when the button is hidden.
        remoteViews.setImageViewResource(R.id.expand_button, resourceId)
    }

    private fun RemoteViews.applyHeaderPadding(
        context: Context,
        resourcesProvider: NotificationResourcesProvider
    ) {
        val resources = context.resources
        val paddingStart = resourcesProvider.paddingStart()
        // getIdentifier returns 0 when the framework has no dimension with this name, so the > 0
        // check falls back to headerMarginBottom from the provider.
        val paddingBottomResId = resources.getIdentifier("notification_header_margin_bottom", "dimen", "android")
        val paddingBottom = when {
            paddingBottomResId > 0 -> resources.getDimensionPixelSize(paddingBottomResId)
            else -> resourcesProvider.headerMarginBottom()
        }
        // Only start and bottom padding are set; top and end are forced to 0.
        setViewPadding(R.id.notification_header, paddingStart, 0, 0, paddingBottom)
    }

    private fun RemoteViews.applyContentPaddings(context: Context, resourcesProvider: NotificationResourcesProvider) {
        val resources = context.resources
        val paddingStart = resourcesProvider.paddingStart()
        val paddingEnd = resourcesProvider.paddingEnd()
        // Top and bottom fall back independently, so a platform that has only one of the two
        // framework dimensions mixes a framework value with a provider value.
        val paddingTopResId = resources.getIdentifier("notification_content_margin_top", "dimen", "android")
        val paddingTop = when {
            paddingTopResId > 0 -> resources.getDimensionPixelSize(paddingTopResId)
            else -> resourcesProvider.contentMarginTop()
        }
        val paddingBottomResId = resources.getIdentifier("notification_content_margin", "dimen", "android")
        val paddingBottom = when {
            paddingBottomResId > 0 -> resources.getDimensionPixelSize(paddingBottomResId)
            else -> resourcesProvider.contentMargin()
        }
        setViewPadding(R.id.notification_main_column, paddingStart, paddingTop, paddingEnd, paddingBottom)
    }
}
