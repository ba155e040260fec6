/*
 * Runs the tag-entry area of the publish screen. It listens to a tag view group's add, delete,
 * edit, click and edit-finished events, searches the server for suggestions while the user types,
 * and keeps a remaining-tags counter current. Edit events set and clear the inEditMode flag, and
 * search results that arrive after editing has finished are dropped. On attach it binds all
 * streams, then restores tags, taking the view model's tags before the arguments'. On detach it
 * unhooks the adapter and saves the group's tags back into the view model.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.exSubscribe
import co.garlavel.imort.taggroup.TagEvent
import co.garlavel.imort.taggroup.TagViewGroup
import co.garlavel.imort.taggroup.tagAdd
import co.garlavel.imort.taggroup.tagClicked
import co.garlavel.imort.taggroup.tagDelete
import co.garlavel.imort.taggroup.tagEdit
import co.garlavel.imort.taggroup.tagEditFinished
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.rest.content.Tag
import mobi.garlavel.rest.content.TagsFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagsAdapter
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagsAdapterFactory
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishTagChoiceInteractions
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel
import mobi.garlavel.util.TagUtils
import mobi.garlavel.util.observeKeyboard

class StudioPublishTagsPresenter @Inject constructor(
    private val context: Context,
    private val keyboardController: KeyboardController,
    private val tagChoiceInteractions: StudioPublishTagChoiceInteractions,
    private val viewModel: Lazy<StudioPublishViewModel>,
    adapterFactory: StudioPublishTagsAdapterFactory,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) : SimpleViewPresenter() {
    /**
     * The suggestions adapter is set on the recycler view in subscribeTagEdits and removed in
     * detachInternal.
     */
    private val adapter = adapterFactory.createAdapter()
    /**
     * The feature limit is used twice: as the group's tag cap in applyTagsLimit and as the base of
     * the remaining-tags counter.
     */
    private val tagsLimit = appFeaturesHelper.tagsParams.limit.toInt()
    /**
     * Each edit event sets this to true and each edit-finished event sets it to false.
     * shouldShowSuggestions reads it after the debounce and the network call, so late results are
     * discarded.
     */
    private var inEditMode = false

    private fun focusTagInput(tagViewGroup: TagViewGroup) {
        tagViewGroup.requestFocusForInput()
    }

    private fun onTagAdded(tagViewGroup: TagViewGroup, event: TagEvent) {
        applyTagText(tagViewGroup, event)
    }

    private fun onTagDeleted(tagViewGroup: TagViewGroup, event: TagEvent) {
        onTagsChanged(tagViewGroup)
    }

    private fun onTagEditFinished(event: TagEvent) {
        inEditMode = false
        clearTagsSuggestions()
    }

    private fun hideKeyboardOnEditFinished(tagsViewGroup: TagViewGroup, event: TagEvent) {
        keyboardController.hideKeyboard(tagsViewGroup)
    }

    private fun subscribeTagEdits() {
        val tagsViewGroup = getViewHolder().containerView?.findViewById<TagViewGroup>(R.id.tvgTags)!!
        val suggestionsRecyclerView = getViewHolder().containerView?.findViewById<RecyclerView>(R.id.rvTagsSuggestion)!!
        suggestionsRecyclerView!!.adapter = adapter
        // Each edit first clears the old suggestions. The stream then waits until no new edit
        // arrives for 200 ms. switchMap drops an in-flight search when newer text arrives, so only
        // the latest query's results can be shown. Results are moved to the main thread only after
        // filtering.
        val tagSuggestionsDisposable = tagsViewGroup!!
            .tagEdit()
            .doOnNext(this::onTagEdit)
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap(this::searchTags)
            .filter(this::shouldShowSuggestions)
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(this::showSuggestions)
        addDisposable(tagSuggestionsDisposable)

        // A chosen suggestion replaces whatever is typed in the input with a new tag.
        val tagChoiceDisposable = tagChoiceInteractions.tagChoiceChanged()
            .subscribe { applyTagChoice(tagsViewGroup, it) }
        addDisposable(tagChoiceDisposable)
    }

    private fun shouldShowSuggestions(list: List<Tag>): Boolean {
        return list.isNotEmpty() && inEditMode
    }

    private fun showSuggestions(list: List<Tag>) {
        val suggestionsRecyclerView = getViewHolder().containerView?.findViewById<View>(R.id.rvTagsSuggestion)!!
        ViewUtils.setViewVisibility(suggestionsRecyclerView, true)
        adapter.showTags(list)
    }

    private fun applyTagChoice(tagViewGroup: TagViewGroup, tagChoice: String?) {
        tagViewGroup.clearInput()
        tagViewGroup.addTag(tagChoice)
    }

    private fun onTagEdit(event: TagEvent) {
        inEditMode = true
        clearTagsSuggestions()
    }

    // Tags are searched only once at least two characters are typed
    private fun searchTags(event: TagEvent): ObservableSource<List<Tag>> {
        val text = event.tagText
        // For example, typing "a" yields an empty list. shouldShowSuggestions rejects that list,
        // so the suggestions view stays hidden.
        return if (text.isNullOrEmpty() || text.length < 2) {
            Observable.just(emptyList())
        } else {
            // The request runs on the io scheduler. Its response is narrowed to a tag list by
            // extractTagList.
            GarlaVelRestRequestRx.Tags.searchTags(text)
                .map(this::extractTagList)
                .subscribeOn(Schedulers.io())
        }
    }

    private fun extractTagList(result: RestResponse<*>): List<Tag> {
        // The cast assumes the response data is a TagsFeed. Any other type throws a
        // ClassCastException inside the suggestion stream.
        val tagsFeed = result.data as TagsFeed
        return tagsFeed.list
    }

    /**
     * The adapter is emptied, leftover item views are removed from the layout, and the list is
     * hidden. This runs on every edit and when editing ends.
     */
    private fun clearTagsSuggestions() {
        adapter.showTags(emptyList())
        val suggestionsRecyclerView = getViewHolder().containerView?.findViewById<RecyclerView>(R.id.rvTagsSuggestion)!!
        suggestionsRecyclerView!!.removeAllViewsInLayout()
        val suggestionsParent = getViewHolder().containerView?.findViewById<View>(R.id.rvTagsSuggestion)!!
        ViewUtils.setViewVisibility(suggestionsParent, false)
    }

    private fun onTagsChanged(tagViewGroup: TagViewGroup) {
        // The placeholder hint returns only once the last tag is gone, while the counter refreshes
        // on every deletion.
        if (tagViewGroup.tags.size == 0) {
            tagViewGroup.inputTagHint = context.resources.getString(R.string.studio_evranor_tags_placeholder)
        }
        updateTagsCounter()
    }

    private fun updateTagsCounter() {
        val tagsViewGroup = getViewHolder().containerView?.findViewById<TagViewGroup>(R.id.tvgTags)!!
        // The counter shows remaining slots. With a limit of 10 and 7 tags it shows 3 in the muted
        // white. With 10 tags it shows 0 in red.
        val inputCount = tagsLimit - tagsViewGroup!!.tagsCount
        val tvTagsCounterColor = if (inputCount == 0) context.getColor(R.color.red) else context.getColor(R.color.white_60)
        val tvTagsCounter = getViewHolder().containerView?.findViewById<TextView>(R.id.tvTagsCounter)!!
        tvTagsCounter!!.text = inputCount.toString()
        tvTagsCounter.setTextColor(tvTagsCounterColor)
    }

    private fun applyTagText(tagsViewGroup: TagViewGroup, event: TagEvent) {
        val tagName = event.tagText
        val editTag = event.tagView ?: return

        // The same two-character minimum as the search applies here. A one-character or empty tag
        // view is removed from the group instead of being styled.
        if (tagName.isNullOrEmpty() || tagName.length < 2) {
            tagsViewGroup.removeView(editTag)
        } else {
            val tagColor = context.resources.getColor(R.color.lg)
            // Accepted text is replaced with a spannable hashtag in the tag color. The hint is
            // cleared because the group now holds at least one tag.
            editTag.setText(TagUtils.hashtag(tagName, tagColor), TextView.BufferType.SPANNABLE)
            tagsViewGroup.inputTagHint = null
            updateTagsCounter()
        }
    }

    private fun bindKeyboardCurtain() {
        val tagsViewGroup = getViewHolder().containerView?.findViewById<TagViewGroup>(R.id.tvgTags)!!
        val curtainView = getViewHolder().containerView?.findViewById<View>(R.id.vTagsEditingCurtain)!!
        val curtainClicksDisposable = curtainView!!.clicks()
            .subscribe { onCurtainClicked(tagsViewGroup) }
        addDisposable(curtainClicksDisposable)

        val keyboardObserverDisposable = keyboardController.observeKeyboard()
            .subscribe { onKeyboardVisibilityChanged(tagsViewGroup, it) }
        addDisposable(keyboardObserverDisposable)
    }

    private fun onCurtainClicked(tagsViewGroup: TagViewGroup) {
        keyboardController.hideKeyboard(tagsViewGroup)
    }

    /**
     * The curtain is visible only while the keyboard is open. When the keyboard closes, focus is
     * dropped and completeInput is called on the group.
     */
    private fun onKeyboardVisibilityChanged(tagsViewGroup: TagViewGroup, isOpen: Boolean) {
        val curtainView = getViewHolder().containerView?.findViewById<View>(R.id.vTagsEditingCurtain)!!
        ViewUtils.setViewVisibility(curtainView, isOpen)
        if (!isOpen) {
            tagsViewGroup.clearFocus()
            tagsViewGroup.completeInput()
        }
    }

    /**
     * The tag limit and every subscription are set up before tags are restored. The counter is
     * refreshed before the restore, so it reflects the tags present at that point.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        applyTagsLimit()
        bindTagClicks()
        bindKeyboardCurtain()
        subscribeTagEdits()
        updateTagsCounter()
        // Saved tags are restored only into an empty group, so tags already in the view are not
        // overwritten. The tags kept by the view model, when the view comes back, go before the arguments'.
        val savedTags = viewModel.get().tags?.toTypedArray() ?: args[CONTENT_TAGS_KEY] as? Array<String>
        savedTags?.let {
            val tagsViewGroup = containerView?.findViewById<TagViewGroup>(R.id.tvgTags)!!
            if (tagsViewGroup.tags.isEmpty()) {
                tagsViewGroup.tags = it.toList()
            }
        }
    }

    /**
     * The adapter is removed from the recycler view. The current tags are stored in the view model
     * so the next attach can restore them.
     */
    override fun NewBaseControllerViewHolder.detachInternal() {
        val suggestionsRecyclerView = containerView?.findViewById<RecyclerView>(R.id.rvTagsSuggestion)!!
        suggestionsRecyclerView!!.adapter = null
        viewModel.get().tags = containerView?.findViewById<TagViewGroup>(R.id.tvgTags)!!.getTags()
    }

    private fun applyTagsLimit() {
        val tagsViewGroup = getViewHolder().containerView?.findViewById<TagViewGroup>(R.id.tvgTags)!!
        tagsViewGroup!!.limit = tagsLimit
    }

    private fun bindTagClicks() {
        val tagsViewGroup = getViewHolder().containerView?.findViewById<TagViewGroup>(R.id.tvgTags)!!
        // A tap on an existing tag, on the group itself or on the background view always moves
        // focus to the tag input.
        val tagClickedDisposable = Observable.merge(
            tagsViewGroup.tagClicked(),
            tagsViewGroup.clicks(),
            getViewHolder().containerView?.findViewById<View>(R.id.vTagsBackground)!!.clicks()
        ).subscribe { focusTagInput(tagsViewGroup) }
        addDisposable(tagClickedDisposable)

        val addedDisposable = tagsViewGroup.tagAdd()
            .subscribe { onTagAdded(tagsViewGroup, it) }
        addDisposable(addedDisposable)

        val deletedDisposable = tagsViewGroup.tagDelete()
            .subscribe { onTagDeleted(tagsViewGroup, it) }
        addDisposable(deletedDisposable)

        // When editing ends, edit mode and suggestions are reset first, and only then is the
        // keyboard hidden.
        val editFinishedDisposable = tagsViewGroup.tagEditFinished()
            .doOnNext(this::onTagEditFinished)
            .subscribe { hideKeyboardOnEditFinished(tagsViewGroup, it) }
        addDisposable(editFinishedDisposable)
    }

    companion object {
        /**
         * This is the argument key for the initial tags, read on attach as an array of strings.
         */
        const val CONTENT_TAGS_KEY = "content_tags_key"
    }
}
