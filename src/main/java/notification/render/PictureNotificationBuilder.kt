/*
 * Builds a notification with a decorated custom view. Its collapsed layout is a fixed picture
 * template, and its expanded one comes from ExpandedLayoutResolver and is built only when
 * PushCauseResolver allows it. Both layouts nest a freshly inflated title-and-text body into
 * notificationBodyContainer, then get a thumbnail and a click intent flagged for the collapsed or
 * expanded state. Customizers see both layouts first; color, small icon, style and content views
 * are set on the builder after them.
 */
package notification.render

import android.app.Notification
import android.content.Context
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import builders.NotificationBuilder
import mobi.garlavel.notifications.builder.NotificationResourcesProvider
import com.gnext.x.R
import customizers.NotificationCustomizersApplier
import experiments.ChatAppearanceExperimentManager
import intents.ContentPendingIntentFactory
import mobi.garlavel.notifications.ExpandedLayoutResolver
import mobi.garlavel.notifications.NotificationMessage
import mobi.garlavel.notifications.PushCauseResolver
import mobi.garlavel.notifications.pushCause
import remoteviews.createRemoteViews
import remoteviews.replaceChildView
import thumbs.NotificationThumbEditor

class PictureNotificationBuilder(
    private val context: Context,
    private val notificationCustomizersApplier: NotificationCustomizersApplier,
    private val resourcesProvider: NotificationResourcesProvider,
    private val contentPendingIntentFactory: ContentPendingIntentFactory,
    private val notificationThumbEditor: NotificationThumbEditor,
    private val expandNotificationController: ExpandedLayoutResolver,
    private val chatAppearanceExperimentManager: ChatAppearanceExperimentManager
) : NotificationBuilder {

    /**
     * Unlike the base builder, the collapsed layout id is fixed rather than resolved per message.
     */
    override fun build(notificationChannelId: String, notificationParams: NotificationMessage): Notification {
        val collapsed = createRemoteViews(
            context = context,
            layoutId = R.layout.view_notification_with_picture_collapsed,
            prepareLayout = { buildCollapsedPictureLayout(notificationParams) }
        )
        val isChatNotification = chatAppearanceExperimentManager.isChatNotification(notificationParams)
        val expanded: RemoteViews? = if (PushCauseResolver.shouldExpand(notificationParams, isChatNotification)) {
            createRemoteViews(
                context = context,
                layoutId = expandNotificationController.getExpandedLayoutId(notificationParams),
                prepareLayout = { buildExpandedPictureLayout(notificationParams) }
            )
        } else {
            null
        }

        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
        notificationCustomizersApplier.applyCustomizers(
            pushCause = notificationParams.pushCause,
            notificationParams = notificationParams,
            builder = notificationBuilder,
            collapsedLayout = collapsed,
            expandedLayout = expanded
        )
        // These setters run after the customizers, so their color, small icon and style replace
        // any values the customizers set for those properties. DecoratedCustomViewStyle has the
        // system draw its own header around the custom views.
        notificationBuilder
            .setColor(context.getColor(R.color.notification_icon_background))
            .setSmallIcon(R.drawable.icon_notification_white)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsed)
            .setCustomBigContentView(expanded)
        return notificationBuilder.build()
    }

    private fun createPictureBodyLayout(notificationParams: NotificationMessage): RemoteViews = createRemoteViews(
        context = context,
        layoutId = R.layout.notification_template_decorated,
        prepareLayout = { bindPictureTextAndTitle(notificationParams) }
    )

    /**
     * Only title and text are bound; unlike the base body, no icon, app name, time or text colors
     * are set here.
     */
    private fun RemoteViews.bindPictureTextAndTitle(notificationParams: NotificationMessage) {
        setTextViewText(R.id.text, notificationParams.text)
        setTextViewText(R.id.title, notificationParams.title)
    }

    private fun RemoteViews.buildCollapsedPictureLayout(notificationParams: NotificationMessage) {
        // The picture container is fixed at 75 dp wide in the collapsed view only; the expanded
        // view keeps its layout's own width.
        setViewLayoutWidth(R.id.notificationPictureContainer, 75f, TypedValue.COMPLEX_UNIT_DIP)

        val bodyLayout = createPictureBodyLayout(notificationParams)
        replaceChildView(R.id.notificationBodyContainer, bodyLayout)

        notificationThumbEditor.applyThumb(
            remoteViews = this,
            pictureUrl = notificationParams.pictureUrl,
            isPremium = notificationParams.isPremium,
            isExpanded = false
        )

        // isExpand false marks this intent as belonging to the collapsed view; the expanded
        // builder passes true.
        val pendingIntent = contentPendingIntentFactory.create(
            pushCause = notificationParams.pushCause,
            params = notificationParams,
            isExpand = false
        )
        setOnClickPendingIntent(R.id.notificationParentView, pendingIntent)
    }

    private fun RemoteViews.buildExpandedPictureLayout(notificationParams: NotificationMessage) {
        val expandedLayout = createPictureBodyLayout(notificationParams)

        // isNullOrBlank means a whitespace-only pictureUrl counts as no picture and gets zero
        // bottom padding.
        expandedLayout.applyPicturePaddings(
            context = context,
            resourcesProvider = resourcesProvider,
            isNotificationWithPicture = !notificationParams.pictureUrl.isNullOrBlank()
        )

        replaceChildView(R.id.notificationBodyContainer, expandedLayout)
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

    private fun RemoteViews.applyPicturePaddings(
        context: Context,
        resourcesProvider: NotificationResourcesProvider,
        isNotificationWithPicture: Boolean
    ) {
        val resources = context.resources
        val marginResId = resources.getIdentifier("notification_content_margin", "dimen", "android")
        // The no-picture case is checked first, before any framework lookup. Example: a null
        // pictureUrl gives 0. With a picture and the framework dimension present, its pixel size
        // is used; otherwise resourcesProvider.contentMargin() is used.
        val pictureBottomPadding = when {
            isNotificationWithPicture.not() -> 0
            marginResId > 0 -> resources.getDimensionPixelSize(marginResId)
            else -> resourcesProvider.contentMargin()
        }
        // Only bottom padding is set; start, top and end are cleared to 0.
        setViewPadding(R.id.notification_main_column, 0, 0, 0, pictureBottomPadding)
    }
}
