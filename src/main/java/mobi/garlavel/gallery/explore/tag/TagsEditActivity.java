/*
 * Lets the user edit a list of tags held in a TagViewGroup, capped by a limit from the app feature
 * settings. TagViewGroup callbacks keep the remaining-count label, the input hint, and the
 * visibility of the recent-tags list and the suggestion fragment in step with the input. Tags
 * typed in this session are queued and written to recent-tag storage only in onDestroy, which then
 * trims storage to ten entries. finish returns the edited list under INTENT_TAGS when it differs
 * from the list the activity was started with.
 */
package mobi.garlavel.gallery.explore.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import co.milavia.bricks.extras.utils.SystemUtils;
import co.garlavel.imort.taggroup.TagView;
import co.garlavel.imort.taggroup.TagViewGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.orm.RecentTagHelper;
import mobi.garlavel.orm.model.RecentTag;
import mobi.garlavel.orm.model.SearchItem;
import mobi.garlavel.search.SearchAdapterFragment;
import mobi.garlavel.search.tag.TagSuggestFragment;
import mobi.garlavel.util.TagUtils;
import mobi.garlavel.util.ToolbarUtils;

public class TagsEditActivity extends GarlaVelActivity implements TagViewGroup.TagListener, SearchAdapterFragment.SearchHandler {
	/**
	 * onDestroy deletes entries from the end of the stored list until no more than this many
	 * remain.
	 */
	public static final int RECENT_TAGS_MAX_COUNT = 10;
	/**
	 * Key used both for the initial list read from the launching intent and for the edited list
	 * returned as the result.
	 */
	public static final String INTENT_TAGS = "intent.tags";

	@BindView(R.id.tags) TagViewGroup tags;
	@BindView(R.id.tags_counter) TextView tagsCounter;
	@BindView(R.id.recentListView) ListView recentListView;
	@BindView(R.id.suggestTagsContainer) View suggestTagsContainer;

	@Inject RecentTagHelper recentTagHelper;
	@Inject GarlaVelAppFeaturesHelper appFeaturesHelper;

	@SuppressWarnings("unused") @BindView(com.gnext.x.R.id.toolbar) protected Toolbar toolbar;

	private Unbinder unbinder;
	private int normalCounterColor;
	private int exceededCounterColor;
	/**
	 * Stays null when the intent has no INTENT_TAGS extra; newTags.equals(null) is then false, so
	 * finish always sets a result in that case.
	 */
	private List<String> initialTags;

	/**
	 * Filled during the session but saved only in onDestroy, so tags queued here do not show in
	 * the recent list until the next launch.
	 */
	private final List<RecentTag> pendingRecentTags = new LinkedList<>();
	private RecentTagsAdapter recentTagsAdapter;

	@Override
	protected boolean handleBackPress() {
		completeInputAndFinish();
		return true;
	}

	private void completeInputAndFinish() {
		tags.completeInput();
		hideKeyboardAndFinish();
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) SystemUtils.getSystemService(getApplicationContext(), Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(tags.getWindowToken(), 0);
	}

	private void hideKeyboardAndFinish() {
		hideKeyboard();
		finish();
	}

	/**
	 * Queues tag to be saved to recent tags storage
	 */
	private void addRecentTag(String tag) {
		RecentTag newRecentTag = new RecentTag(tag, new Date());
		pendingRecentTags.add(newRecentTag);
	}

	@Override
	public void finish() {
		if (tags != null) {
			ArrayList<String> newTags = tags.getTags();
			// An unchanged list sets no result, which leaves the activity's default
			// RESULT_CANCELED in place.
			if (!newTags.equals(initialTags)) {
				Intent intent = new Intent();
				intent.putStringArrayListExtra(INTENT_TAGS, newTags);
				setResult(RESULT_OK, intent);
			}
		} else {
			setResult(RESULT_CANCELED);
		}

		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tags);
		unbinder = ButterKnife.bind(this);

		ToolbarUtils.setToolbarWithOverflow(this, this, toolbar);

		// Captured from the layout before updateCounter runs, so it can be restored once the count
		// drops back above zero.
		normalCounterColor = tagsCounter.getTextColors().getDefaultColor();
		//noinspection ResourceType
		exceededCounterColor = getColor(R.color.r);
		Intent intent = getIntent();
		if (intent.hasExtra(INTENT_TAGS)) {
			initialTags = intent.getStringArrayListExtra(INTENT_TAGS);
		}
		tags.setLimit((int) appFeaturesHelper.getTagsParams().getLimit());
		tags.addTagListener(this);
		// Initial tags are applied only on a fresh start, not when the activity is recreated from
		// saved state.
		if (savedInstanceState == null && initialTags != null) {
			tags.setTags(initialTags);
		}
		tags.requestFocusForInput();
		updateCounter();
		recentTagsAdapter = new RecentTagsAdapter(this, recentTagHelper.getAll());
		recentListView.setAdapter(recentTagsAdapter);

		// Added only on first creation; after recreation the fragment manager restores it under
		// the same "fragment.suggest" tag that onTagEdit looks up.
		if (savedInstanceState == null) {
			TagSuggestFragment fragment = new TagSuggestFragment();
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.add(R.id.suggestTagsContainer, fragment, "fragment.suggest");
			transaction.commit();
		}

		// A null edit sets the starting visibility: the recent list shows if it has items, and
		// suggestions stay hidden.
		onTagEdit(null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.tags, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Listener removal and saving must run before unbinder.unbind(), which sets the bound view
		// fields to null.
		tags.removeTagListener(this);
		recentListView.setAdapter(null);
		if (pendingRecentTags.size() > 0) {
			for (RecentTag recentTag : pendingRecentTags) {
				recentTagHelper.save(recentTag);
			}

			List<RecentTag> recentTags = recentTagHelper.getAll();
			// Trims from the end of the list returned by getAll; with 12 stored entries, the last
			// two are removed from the list and deleted from storage.
			while (recentTags.size() > RECENT_TAGS_MAX_COUNT) {
				RecentTag tag = recentTags.get(recentTags.size() - 1);
				recentTags.remove(tag);
				recentTagHelper.delete(tag);
			}
		}

		unbinder.unbind();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The adapter is rebuilt from the now-empty storage and the list is hidden; tags still
			// pending in this session are saved in onDestroy anyway.
			case R.id.clearHistory: {
				recentTagHelper.clearAll();
				recentTagsAdapter = new RecentTagsAdapter(this, recentTagHelper.getAll());
				recentListView.setAdapter(recentTagsAdapter);
				recentListView.setVisibility(View.INVISIBLE);
				return true;
			}
			case android.R.id.home: {
				completeInputAndFinish();
				return true;
			}
			default: {
				return super.onOptionsItemSelected(item);
			}
		}
	}

	@Override
	public void onSearchItemClick(SearchItem item) {
		// Adds only below the limit; with a limit of 5 and 5 tags present, the click is ignored.
		if (tags.getTags().size() < tags.getLimit()) {
			tags.addTag(item.getQuery());
			tags.clearInput();
		}
	}

	@Override
	public void onTagAdded(TagView tag, boolean canBeEdited, String text) {
		// Tags of zero or one character are removed from their parent instead of kept, so "a"
		// never becomes a tag.
		if (text.length() <= 1) {
			ViewGroup parent = (ViewGroup) tag.getParent();
			parent.removeView(tag);
		} else {
			//noinspection deprecation
			tag.setText(TagUtils.hashtag(text, getResources().getColor(R.color.lg)), TextView.BufferType.SPANNABLE);
			updateCounter();
			// Only tags reported with canBeEdited true are queued as recent tags.
			if (canBeEdited) {
				addRecentTag(text);
			}
			// The hint is cleared once a tag exists and is restored by onTagDeleted when the last
			// tag goes.
			tags.setInputTagHint(null);
		}
	}

	@Override
	public void onTagClicked(TagView clickedTag, String text) {
		tags.requestFocusForInput();
	}

	@Override
	public void onTagDeleted(TagView tag, String tagText) {
		updateCounter();
		if (tags.getTags().size() == 0) {
			tags.setInputTagHint(getString(R.string.studio_evranor_tags_title));
		}
	}

	@Override
	public void onTagEdit(String text) {
		if (TextUtils.isEmpty(text)) {
			if (recentTagsAdapter.getCount() > 0) {
				recentListView.setVisibility(View.VISIBLE);
			}
			suggestTagsContainer.setVisibility(View.INVISIBLE);
		} else {
			// Trimmed before measuring, so "  a " counts as length 1 and keeps suggestions hidden,
			// matching the one-character rule in onTagAdded.
			text = text.trim();
			int length = text.length();

			recentListView.setVisibility(View.INVISIBLE);
			if (length == 1) {
				suggestTagsContainer.setVisibility(View.INVISIBLE);
			} else {
				suggestTagsContainer.setVisibility(View.VISIBLE);
				final FragmentManager manager = getSupportFragmentManager();
				// Obtain attached TagSuggestFragment
				TagSuggestFragment fragment = (TagSuggestFragment) manager.findFragmentByTag("fragment.suggest");
				// Null when no fragment is attached under that tag; the update is then skipped.
				if (fragment != null) {
					fragment.updateSearchParams(text);
				}

			}
		}
	}

	@Override
	public void onTagEditFinished(TagView editedTag) {
		hideKeyboardAndFinish();
	}

	@OnItemClick(R.id.recentListView)
	void onRecentItemClick(int position) {
		// Uses the same limit guard as onSearchItemClick but does not clear the current input.
		if (tags.getTags().size() < tags.getLimit()) {
			RecentTag recentTag = recentTagsAdapter.getItem(position);
			tags.addTag(recentTag.getTag());
		}
	}

	@OnClick(R.id.tags)
	void onTagsClick(TagViewGroup tagViewGroup) {
		tagViewGroup.requestFocusForInput();
	}

	private void updateCounter() {
		int n = tags.getTags().size();
		// With a limit of 30 and 30 tags, it shows 0 in the exceeded color; the normal color is
		// used only while the remainder is above zero.
		int available = tags.getLimit() - n;
		tagsCounter.setText(Integer.toString(available));
		tagsCounter.setTextColor(available > 0 ? normalCounterColor : exceededCounterColor);
	}
}
