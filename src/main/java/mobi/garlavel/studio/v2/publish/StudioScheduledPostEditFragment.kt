/*
 * Opens a scheduled post for editing by splitting one ScheduleContentInfo from the fragment
 * arguments into small bundles, one per presenter. onViewCreated attaches eight injected
 * presenters to the inflated view in a fixed order, each getting only the fields it needs.
 * onDestroyView detaches them in exactly the reverse order before the view is torn down. fillArgs
 * builds the argument bundle that onViewCreated expects, so callers should create the fragment's
 * arguments through it.
 */
package mobi.garlavel.studio.v2.publish

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.profile.schedule.ScheduleContentInfo
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishTagsPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostEditActionPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostRemovePresenter

class StudioScheduledPostEditFragment : NewToolbarFragment() {

    /**
     * Field injection must complete before the view lifecycle runs, because onViewCreated and
     * onDestroyView read every one of these lateinit presenters.
     */
    @Inject lateinit var studioPublishScheduledPostPresenter: StudioPublishScheduledPostPresenter
    @Inject lateinit var studioPublishSubscribersOnlyPresenter: StudioPublishSubscribersOnlyPresenter
    @Inject lateinit var studioPublishLocationPresenter: StudioPublishLocationPresenter
    @Inject lateinit var studioPublishTagsPresenter: StudioPublishTagsPresenter
    @Inject lateinit var studioPublishPreviewPresenter: StudioPublishPreviewPresenter
    @Inject lateinit var studioPublishToolbarPresenter: StudioPublishToolbarPresenter
    @Inject lateinit var studioScheduledPostEditActionPresenter: StudioScheduledPostEditActionPresenter
    @Inject lateinit var studioScheduledPostRemovePresenter: StudioScheduledPostRemovePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_studio_scheduled_post_edit, container, false)
    }

    /**
     * All eight presenters are detached before super.onDestroyView, while their views still exist,
     * in the reverse of the attach order used in onViewCreated.
     */
    override fun onDestroyView() {
        studioScheduledPostEditActionPresenter.detach()
        studioScheduledPostRemovePresenter.detach()
        studioPublishScheduledPostPresenter.detach()
        studioPublishSubscribersOnlyPresenter.detach()
        studioPublishLocationPresenter.detach()
        studioPublishTagsPresenter.detach()
        studioPublishPreviewPresenter.detach()
        studioPublishToolbarPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when no arguments were set, and the non-null cast throws when
        // the key is absent or holds another type.
        val args = requireArguments()
        val schedulePost = args.get(SCHEDULED_POST_KEY) as ScheduleContentInfo

        studioPublishToolbarPresenter.attach(view, args)
        studioPublishPreviewPresenter.attach(view, createBundle {
            with(schedulePost) {
                // The thumbnail is preferred, and url is used only when thumbUrl is null.
                val thumbOrUrl = thumbUrl ?: url
                set("content_thumb_uri_key", Uri.parse(thumbOrUrl))
                set("content_mime_type_key", mimeType)
            }
        })
        studioPublishTagsPresenter.attach(view, createBundle {
            val tags = schedulePost.tags
            set("content_tags_key", tags.toTypedArray())
        })
        studioPublishLocationPresenter.attach(view, createBundle {
            schedulePost.run {
                // The location key is written only when both coordinates are present; a post with
                // lat set but lon null gets no location entry at all.
                if (lat != null && lon != null) {
                    set("location_key", LatLng(lat.toDouble(), lon.toDouble()))
                }
            }
        })
        studioPublishSubscribersOnlyPresenter.attach(view, createBundle {
            schedulePost.run {
                set("subscribers_only_key", TextUtils.equals("subscribers", visibility))
            }
        })
        studioPublishScheduledPostPresenter.attach(view, createBundle {
            with(schedulePost) {
                set("scheduled_content_date_time", publishAtSec)
                // The ban date key is omitted when banUntilDateSec is null; otherwise it is stored
                // widened to Long.
                if (banUntilDateSec != null) {
                    set("content_creation_ban_date_time_key", banUntilDateSec.toLong())
                }
            }
        })
        // The remove and edit-action presenters both receive the same content id under the same
        // key.
        studioScheduledPostRemovePresenter.attach(view, createBundle {
            schedulePost.run {
                set("content_id_key", contentId)
            }
        })
        studioScheduledPostEditActionPresenter.attach(view, createBundle {
            schedulePost.run {
                set("content_id_key", contentId)
            }
        })
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration().customLayoutRes(R.layout.toolbar_studio_scheduled_post_edit)
    }

    /**
     * The !! throws if this is called while the fragment has no view, before onCreateView or after
     * onDestroyView.
     */
    override fun getFragmentToolbar(): Toolbar = view?.findViewById<Toolbar>(R.id.toolbar)!!

    companion object {

        const val TAG = "StudioScheduledPostEditFragment"

        /**
         * The key is prefixed with the fully qualified class name, keeping it distinct from the
         * short keys used in the presenter bundles.
         */
        const val SCHEDULED_POST_KEY = "mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment.SCHEDULED_POST_KEY"

        /**
         * The returned bundle is what onViewCreated later reads back under SCHEDULED_POST_KEY.
         */
        fun fillArgs(scheduleContentInfo: ScheduleContentInfo): Bundle = createBundle {
            set(SCHEDULED_POST_KEY, scheduleContentInfo)
        }
    }
}
