/*
 * Builds a Notification whose content is custom RemoteViews. The collapsed layout is always built;
 * the expanded layout is built only when PushCauseHelper marks the params as expandable. Both
 * layouts nest a fresh body view from createBodyViews, which holds the icon, app name, title, text
 * and time. The body gets header and content padding, and the outer view gets a background color,
 * an expand or collapse button drawable and picture state. NotificationCustomizersApplier works on
 * the NotificationCompat.Builder before the custom views are attached.
 */
package mobi.garlavel.notifications.builder

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import co.`milavia`.bricks.utils.SdkUtil
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.PushCauseHelper
import mobi.garlavel.notifications.color.BackgroundColorEditor
import mobi.garlavel.notifications.color.TextColorEditor
import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationCriterion
import mobi.garlavel.notifications.id
import mobi.garlavel.util.ui.createRemoteViews
import mobi.garlavel.util.ui.setBackgroundResource
import mobi.garlavel.util.ui.setGone
import mobi.garlavel.util.ui.setShowRelativeTime
import mobi.garlavel.util.ui.setSingleLine
import mobi.garlavel.util.ui.setTime
import mobi.garlavel.util.ui.setVisibility
import mobi.garlavel.util.ui.setVisible
import mobi.garlavel.util.ui.updateView

class CustomNotificationBuilder @Inject constructor(private val context: Context,
                                                    private val notificationCustomizersApplier: NotificationCustomizersApplier,
                                                    private val featuredNotificationCriterion: FeaturedNotificationCriterion,
                                                    private val resourcesProvider: NotificationResourcesProvider,
                                                    private val backgroundColorEditor: BackgroundColorEditor,
                                                    private val textColorEditor: TextColorEditor) : NotificationBuilder {

    /**
     * These names are looked up at run time with getIdentifier in the "android" package. A name
     * the platform lacks resolves to 0, and a provider default is used instead.
     */
    companion object {

        @Deprecated("move to resourcesProvider")
        const val RESOURCE_NAME_NOTIFICATION_MARGIN_TOP = "notification_content_margin_top"

        /**
         * This name is used for the bottom padding of notification_main_column, not for a margin.
         */
        @Deprecated("move to resourcesProvider")
        const val RESOURCE_NAME_NOTIFICATION_MARGIN_BOTTOM = "notification_content_margin"

        @Deprecated("move to resourcesProvider")
        const val RESOURCE_NAME_NOTIFICATION_HEADER_MARGIN_BOTTOM =
            "notification_header_margin_bottom"

        @Deprecated("move to resourcesProvider")
        const val RESOURCE_TYPE_DIMEN = "dimen"

        @Deprecated("move to resourcesProvider")
        const val PACKAGE_ANDROID = "android"

        /**
         * Used as the top and end padding of the header row.
         */
        @Deprecated("remove")
        const val NO_PADDING = 0

        /**
         * Sets the expand button drawable as background on Android 12+, as image before that
         */
        private fun RemoteViews.setExpandButtonBackground(@DrawableRes resId: Int) {
            if (SdkUtil.geSnowCone()) {
                setBackgroundResource(R.id.expand_button, resId)
            } else {
                setImageViewResource(R.id.expand_button, resId)
            }
        }

        /**
         * Lives in the companion, so it takes the builder explicitly to reach textColorEditor. On
         * Pie and above it runs the time helpers on R.id.time and sets the time color; on older
         * versions the time view is left as the layout defines it.
         */
        private fun applyTimeStyle(
            remoteViews: RemoteViews,
            builder: CustomNotificationBuilder,
            notificationParams: NotificationParams
        ) {
            when {
                SdkUtil.gePie() -> {
                    with(remoteViews) {
                        setShowRelativeTime(R.id.time)
                        setTime(R.id.time)
                    }
                    builder.textColorEditor.setTimeColor(remoteViews, notificationParams)
                }
            }
        }
    }

    override fun buildNotification(notificationChannelId: String,
                                   notificationParams: NotificationParams): Notification {
        val collapsedNotification =
            context.createRemoteViews(R.layout.view_notification_with_picture_collapsed) {
                // createBodyViews builds a new RemoteViews on every call, so the collapsed and
                // expanded layouts each get their own body. Padding is set on the body before it
                // is handed to updateView.
                createBodyViews(notificationParams).also { bodyRemoteViews ->
                    applyHeaderPadding(bodyRemoteViews)
                    applyContentPadding(bodyRemoteViews)
                    updateView(R.id.notificationBodyContainer,
                        bodyRemoteViews)
                    backgroundColorEditor.setBackgroundColor(this, notificationParams)
                    setExpandButtonBackground(R.drawable.ic_expand_notification)
                    bindPicture(this, notificationParams,
                        expanded = false)
                }
            }

        // When the params are not expandable, this is null and the builder gets no custom big
        // content view.
        val expandedNotification = if (PushCauseHelper.isExpandable(notificationParams)) {
            context.createRemoteViews(R.layout.view_notification_with_picture_expanded) {
                createBodyViews(notificationParams).also { bodyRemoteViews ->
                    applyHeaderPadding(bodyRemoteViews)
                    applyContentPadding(bodyRemoteViews)
                    updateView(R.id.notificationBodyContainer,
                        bodyRemoteViews)
                    backgroundColorEditor.setBackgroundColor(this, notificationParams)
                    setExpandButtonBackground(R.drawable.ic_collapse_notification)
                    bindPicture(this, notificationParams,
                        expanded = true)
                }
            }
        } else null

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, notificationChannelId)
        // The custom views are set after the customizers run. Any custom content views a
        // customizer sets are therefore replaced.
        notificationCustomizersApplier.applyCustomizers(notificationParams.id,
            notificationParams,
            notificationBuilder)
        return notificationBuilder
            .setCustomContentView(collapsedNotification)
            .setCustomBigContentView(expandedNotification)
            .build()
    }

    /**
     * Inflates notification_template_base. It shows the colored featured drawable when
     * FeaturedNotificationCriterion allows a fancy icon, and otherwise the provider's Icon.
     */
    private fun createBodyViews(notificationParams: NotificationParams): RemoteViews {
        return context.createRemoteViews(R.layout.notification_template_base) {
            if (featuredNotificationCriterion.canShowFancyIcon) {
                setImageViewResource(R.id.icon,
                    R.drawable.icon_notify_featured_colored)
            } else {
                setImageViewIcon(R.id.icon, resourcesProvider.notificationIcon)
            }
            setTextViewText(R.id.app_name_text, resourcesProvider.appName)
            setTextViewText(R.id.text, notificationParams.text)
            setTextViewText(R.id.title, notificationParams.title)
            textColorEditor.setNotificationTextColor(this, notificationParams)
            // Passes this builder because applyTimeStyle is a companion function without access to
            // the instance's editors.
            applyTimeStyle(this, this@CustomNotificationBuilder, notificationParams)
        }
    }

    /**
     * Start and end padding come from defaultContentStart and defaultContentEnd. Top and bottom
     * padding come from the platform dimens when they exist.
     */
    private fun applyContentPadding(remoteViews: RemoteViews) {
        with(context.resources) {
            val horizontalPadding = resourcesProvider.defaultContentStart
            val horizontalMargin = resourcesProvider.defaultContentEnd
            // getIdentifier returns 0 when the platform has no such dimen. E.g. if
            // notification_content_margin_top is missing, top padding comes from
            // defaultContentTop. Start and end padding always come from the provider.
            val dimenRes = getIdentifier(RESOURCE_NAME_NOTIFICATION_MARGIN_TOP,
                RESOURCE_TYPE_DIMEN, PACKAGE_ANDROID)
            val topPadding = if (dimenRes > 0) {
                getDimensionPixelSize(dimenRes)
            } else {
                resourcesProvider.defaultContentTop
            }
            val bottomDimenRes = getIdentifier(
                RESOURCE_NAME_NOTIFICATION_MARGIN_BOTTOM,
                RESOURCE_TYPE_DIMEN, PACKAGE_ANDROID)
            // Bottom padding follows the same rule as top padding. For example, a 16dp platform
            // dimen on a density-2 screen gives getDimensionPixelSize 32 px; if the dimen is
            // absent, defaultContentBottom is used.
            val bottomPadding = if (bottomDimenRes > 0) {
                getDimensionPixelSize(bottomDimenRes)
            } else {
                resourcesProvider.defaultContentBottom
            }
            remoteViews.setViewPadding(R.id.notification_main_column,
                horizontalPadding,
                topPadding,
                horizontalMargin,
                bottomPadding)
        }
    }

    /**
     * hasImage depends only on thumbUrl. For example, a thumbUrl with a null bitmap shows the
     * placeholder, while a null or empty thumbUrl hides the picture container and the expand
     * button.
     */
    private fun bindPicture(remoteViews: RemoteViews,
                            params: NotificationParams,
                            expanded: Boolean) {
        val hasImage = !params.thumbUrl.isNullOrEmpty()
        with(remoteViews) {
            setVisibility(R.id.notificationPictureContainer, hasImage)
            setVisibility(R.id.expand_button, hasImage)
            if (hasImage) {
                if (params.bitmap == null) {
                    setGone(R.id.notificationPicture)
                    setVisible(R.id.notificationPlaceholder)
                } else {
                    setImageViewBitmap(R.id.notificationPicture, params.bitmap)
                    setVisible(R.id.notificationPicture)
                    setGone(R.id.notificationPlaceholder)
                }
            } else {
                // Without a picture, the collapsed view keeps the text on one line and the
                // expanded view lets it wrap.
                setSingleLine(R.id.text, !expanded)
            }
        }
    }

    /**
     * The header starts at defaultContentStart, has zero top and end padding, and takes its bottom
     * padding from the platform dimen or from defaultHeaderBottom.
     */
    private fun applyHeaderPadding(remoteViews: RemoteViews) {
        with(context.resources) {
            val horizontalPadding = resourcesProvider.defaultContentStart
            // Same lookup-then-fallback as the content padding, using defaultHeaderBottom
            // when the platform dimen is absent.
            val dimenRes = getIdentifier(RESOURCE_NAME_NOTIFICATION_HEADER_MARGIN_BOTTOM,
                RESOURCE_TYPE_DIMEN, PACKAGE_ANDROID)
            val bottomPadding = if (dimenRes > 0) {
                getDimensionPixelSize(dimenRes)
            } else {
                resourcesProvider.defaultHeaderBottom
            }
            remoteViews.setViewPadding(R.id.notification_header,
                horizontalPadding,
                NO_PADDING,
                NO_PADDING,
                bottomPadding)
        }
    }
}
