package mobi.garlavel.gallery.summary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import content.AvatarUrlProvider;
import mobi.garlavel.util.GarlaVelUtils;
import content.SnackbarHelper;

import app.navigation2.CounterFlowListener;
import app.navigation2.ProfileFlowListener;

import app.profile.AvatarUrlResolver;

import palette.ColorResolver;

import co.garlavel.imort.taggroup.TagViewGroup;

import com.bumptech.glide.Glide;
import com.gnext.x.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import contentdescription.ContentDescriptionViewModel;

import common.PluralFormatter;

import co.milavia.bricks.extras.utils.ViewUtils;

import mobi.garlavel.map.GeoCriterion;
import geo.GeoPermissionTracker;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import drawables.DrawableLoader;

import logging.AppLogger;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import mobi.garlavel.fragment.IndeterminateProgressFragment;
import mobi.garlavel.gallery.summary.presenters.MemeSummaryDescriptionPresenter;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.permission.PermissionActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.studio.publish.geo.ContentGeoActivity;

import highlight.TextHighlighter;

import intents.ShareIntents;

import presenter.SummaryPresenter;

import colors.ColorParser;
import colors.ColorUtils;

public class MemeSummaryFragment extends ToolbarFragment {

    /**
     * Argument key for the screen the fragment was opened from; only the value "feat" changes
     * smile counting, through isNotFeatSource.
     */
    private static final String FROM_ARG = "mobi.garlavel.gallery.summary.MemeSummaryFragment.FROM_ARG";

    /**
     * Puts the screen source into args (a new bundle when args is null) and returns it.
     */
    public static Bundle fillArgs(@Nullable Bundle args, @Nullable String from) {
        // A given bundle is modified in place and returned rather than copied.
        Bundle result = args == null ? new Bundle() : args;
        result.putString(FROM_ARG, from);
        return result;
    }

    /**
     * Turns the edited tag list into the JSON array string sent to the server.
     */
    Gson gson;

    /**
     * Holds the current item; most update and click handlers read it here and return early when it
     * is null.
     */
    ContentDescriptionViewModel contentHolder;
    SummaryPresenter presenter;

    @Inject
    MemeSummaryDescriptionPresenter descriptionPresenter;

    @Inject
    MemeSummaryViewModel descriptionViewModel;

    /**
     * Gates the geo button on the geo feature flag and decides whether a geo click must first ask
     * for location permission.
     */
    GeoCriterion geoPermissions;

    GeoPermissionTracker geoTracker;

    SnackbarHelper snackbarHelper;

    AvatarUrlResolver profileHelper;

    ColorResolver colorResolver;

    protected ProfileFlowListener userNavigator;

    protected CounterFlowListener contentActions;

    private View avatarHolderView;
    private ImageView avatarView;
    private TextView authorText;
    private TextView copyrightText;
    private View tagsLayoutView;
    private View addTagsView;
    private TagViewGroup tagsView;
    private TextView smilesCountText;
    private TextView republishesCountText;
    private TextView dateText;
    private TextView viewsText;
    private TextView republisherText;
    private ImageView verifiedIcon;
    private View changeGeoButton;
    private TextView engagementRateText;
    private View engagementRateDivider;

    /**
     * Text colors for non-zero smile and republish counts; zero counts use R.color.dg instead.
     */
    private ColorStateList highlightColors;
    private ColorDrawable avatarBackground;
    private Drawable placeholderDrawable;
    /**
     * When true, updateContent leaves the smiles text alone, smile clicks do nothing, and
     * setSmilesHidden shows an explanatory text instead.
     */
    private boolean smilesHidden = false;
    /**
     * Kept so it can be attached when the view is created later and removed on replacement or on
     * view destruction.
     */
    private TagViewGroup.TagListener tagsListener;

    /**
     * Set by setContent and cleared by updateContent only once content is present, so visibility
     * changes redraw only after new content arrives.
     */
    private boolean needsUpdate;

    private void openTagsEditor() {
        Intent intent = ShareIntents.createTagsEditorIntent(getContext(), tagsView.getTags());
        // Request code 203 makes handleActivityResult upload the returned tags.
        startActivityForResult(intent, 203);
    }

    private void openOriginalAuthorProfile() {
        GarlaVel content = contentHolder.getContent();
        User originalAuthor = content == null ? null : content.getOriginalAuthor();
        // A null original author leaves nothing to open, matching the disabled avatar and name set
        // in updateContent.
        if (originalAuthor == null) {
            return;
        }
        userNavigator.openUserProfile(originalAuthor);
    }

    private void openCreatorProfile() {
        GarlaVel garlaVel = contentHolder.getContent();
        if (garlaVel != null && garlaVel.creator != null) {
            userNavigator.openUserProfile(garlaVel.creator);
        }
    }

    private void openRepublishers() {
        GarlaVel content = contentHolder.getContent();
        // Zero republishes open nothing, in line with the grey count text.
        if (content == null || content.num.republished == 0) {
            return;
        }
        contentActions.openContentStats(content);
    }

    private void openSmilesList() {
        GarlaVel content = contentHolder.getContent();
        if (content == null || smilesHidden || GarlaVelUtils.getTotalSmiles(content) == 0) {
            return;
        }
        contentActions.openContentLikes(content);
    }

    private void updateTags() {
        GarlaVel content = contentHolder.getContent();
        if (content == null) {
            AppLogger.logError("onTagsUpdated: content is null");
            return;
        }
        // The owner always sees the tags row, with the list and an edit pencil when tags exist or
        // an add-tags prompt otherwise; other users see the row only when tags exist, without a
        // pencil.
        if (content.isCreatedByMe()) {
            tagsLayoutView.setVisibility(View.VISIBLE);
            // on my content
            if (content.hasTags()) {
                addTagsView.setVisibility(View.GONE);
                tagsView.setVisibility(View.VISIBLE);
                tagsView.setPencilEnabled(true);
            } else {
                addTagsView.setVisibility(View.VISIBLE);
                tagsView.setVisibility(View.GONE);
                tagsView.setPencilEnabled(false);
            }
        } else {
            // on other content
            if (content.hasTags()) {
                tagsLayoutView.setVisibility(View.VISIBLE);
                addTagsView.setVisibility(View.GONE);
                tagsView.setVisibility(View.VISIBLE);
                tagsView.setPencilEnabled(false);
            } else {
                tagsLayoutView.setVisibility(View.GONE);
            }
        }
        // Tags are pushed even when the row is hidden; a null array becomes a null list.
        tagsView.setTags(content.tags == null ? null : Arrays.asList(content.tags));
    }

    /**
     * Update meme header with information from current content
     */
    private void updateContent() {
        // The flag is cleared only after content is confirmed non-null, so a call made while
        // content is missing leaves the redraw pending.
        if (!needsUpdate) {
            return;
        }

        GarlaVel content = contentHolder.getContent();
        if (content == null) {
            AppLogger.logError("onUpdate: content is null");
            return;
        }
        needsUpdate = false;
        Resources res = getResources();
        User originalAuthor = content.getOriginalAuthor();
        // enabled also drives the clickability of avatar and name below, so an author shown as
        // unregistered cannot be tapped.
        boolean enabled = originalAuthor != null;
        if (enabled) {
            authorText.setText(originalAuthor.nick);
            authorText.setTextColor(ColorUtils.textColorFor(colorResolver.resolve(originalAuthor)));
            AvatarUrlProvider avatarUrlProvider = AvatarUrlProvider.create(requireContext(), profileHelper);
            String url = avatarUrlProvider.getAvatarUrl(originalAuthor);
            // With a URL, Glide shows the author's background color while loading and the profile
            // placeholder on error; without one the placeholder is set directly.
            if (!TextUtils.isEmpty(url)) {
                avatarBackground.setColor(ColorParser.parseColor(originalAuthor.getPhotoBgColor()));
                Glide.with(MemeSummaryFragment.this)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions()
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .error(placeholderDrawable)
                                .placeholder(avatarBackground))
                        .into(avatarView);
            } else {
                setAvatarDrawable(placeholderDrawable);
            }
            if (originalAuthor.is_verified) {
                verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                verifiedIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            authorText.setText(getString(R.string.feed_user_unregistered));
            authorText.setTextColor(requireContext().getColor(R.color.dg));
            setAvatarDrawable(placeholderDrawable);
            verifiedIcon.setVisibility(View.INVISIBLE);
        }
        avatarHolderView.setClickable(enabled);
        avatarHolderView.setEnabled(enabled);
        authorText.setClickable(enabled);
        authorText.setEnabled(enabled);

        updateTags();

        String dateText = GarlaVelUtils.relativeDateString(content.getDateInMillis(), requireActivity().getApplicationContext());
        this.dateText.setText(dateText);

        String viewsText = PluralFormatter.formatCount(res, R.plurals.work_info_views_count,
                R.string.work_info_views_none, content.num.views);
        this.viewsText.setText(viewsText);

        // With a source, the creator's nick is shown as republisher, and tapping it opens the
        // creator's profile through onCreatorClick.
        if (content.hasSource()) {
            this.republisherText.setText(content.creator.nick);
            this.republisherText.setVisibility(View.VISIBLE);
        } else {
            this.republisherText.setVisibility(View.GONE);
        }

        if (!smilesHidden) {
            updateSmilesText();
        }

        if (content.copyright != null && (!TextUtils.isEmpty(content.copyright.note) || !TextUtils.isEmpty(content.copyright.url))) {
            copyrightText.setVisibility(View.VISIBLE);
            String copyrightSource = !TextUtils.isEmpty(content.copyright.note) ? content.copyright.note : content.copyright.url;
            String copyrightText = String.format("%s %s", getString(R.string.work_info_copyright), copyrightSource);
            this.copyrightText.setText(copyrightText);
            if (TextUtils.isEmpty(content.copyright.url)) {
                this.copyrightText.setTextColor(requireContext().getColor(R.color.dg));
            }
        } else {
            copyrightText.setVisibility(View.GONE);
        }

        updateRepublishersText();
        republishesCountText.setVisibility(View.VISIBLE);
        // Zero republishes grey the count; otherwise it takes highlightColors.
        if (content.num.republished == 0) {
            republishesCountText.setTextColor(requireContext().getColor(R.color.dg));
        } else {
            republishesCountText.setTextColor(highlightColors);
        }
        refreshTags();
        updateGeoVisibility();
        updateEngagementRate(content);
    }

    private void onTagsUpdated(String[] tags) {
        GarlaVel content = contentHolder.getContent();
        if (content == null) {
            AppLogger.logError("onUpdateTagsSuccess: content is null");
            return;
        }
        content.tags = tags;
        updateTags();
    }

    private void setAvatarDrawable(Drawable drawable) {
        if (avatarView == null) {
            return;
        }
        avatarView.setImageDrawable(drawable);
    }

    private void updateEngagementRate(GarlaVel content) {
        // The rate is printed with three decimals in the device locale, e.g. 0.12345 with an
        // explanation "x" gives "ER: 0.123 (x)"; divider and text are hidden together when the
        // rate is null.
        boolean erVisible = content.engagementRate != null;
        boolean erExplainVisible = content.engagementRateExplain != null;
        ViewUtils.setPairVisible(erVisible, engagementRateDivider, engagementRateText);

        String erRate = erVisible ? String.format(Locale.getDefault(), "%.3f", content.engagementRate) : "";
        String erExplain = erExplainVisible ? " (" + content.engagementRateExplain + ")" : "";
        engagementRateText.setText("ER: " + erRate + erExplain);
    }

    private void updateGeoVisibility() {
        GarlaVel content = contentHolder.getContent();
        if (content == null) {
            AppLogger.logError("setGeoVisibility: content is null");
            return;
        }
        // The geo button shows only for the owner's own content and only when geo features are on.
        ViewUtils.setVisible(changeGeoButton, content.isCreatedByMe() && geoPermissions.isGeoFeaturesEnabled());
    }

    private void showSmilesHiddenText() {
        Resources res = getResources();
        String hiddenText = res.getString(R.string.work_info_smiles_hidden);
        String smilesText = res.getString(R.string.profile_settings_notifications_smiles);
        SpannableString changeSmilesText = new SpannableString(hiddenText + " " + smilesText);
        int primaryColor = requireContext().getColor(R.color.dg);
        int secondaryColor = requireContext().getColor(R.color.ag);
        // Two spans: the hidden notice in dg from 0 to its length, then the settings label in ag
        // starting one character later, leaving the joining space unstyled.
        changeSmilesText.setSpan(new ForegroundColorSpan(primaryColor), 0, hiddenText.length(), 0);
        changeSmilesText.setSpan(new ForegroundColorSpan(secondaryColor), hiddenText.length() + 1, changeSmilesText.length(), 0);
        smilesCountText.setText(changeSmilesText);
    }

    private boolean isNotFeatSource() {
        Bundle args = getArguments();
        // A missing bundle or argument counts as not coming from "feat".
        String from = args == null ? null : args.getString(FROM_ARG);
        return !TextUtils.equals(from, "feat");
    }

    private void requestLocationPermission() {
        // The request is tracked before PermissionActivity starts; its result returns as code 206.
        geoTracker.trackRequest();
        Intent intent = new Intent(getContext(), PermissionActivity.class);
        intent.putExtra("intent.permission", Manifest.permission.ACCESS_FINE_LOCATION);
        startActivityForResult(intent, 206);
    }

    private void openGeoEditor() {
        GarlaVel content = contentHolder.getContent();
        Intent intent = new Intent(getContext(), ContentGeoActivity.class);
        if (content == null) {
            return;
        }
        // The current point is passed only when lat is set; the content id and a patch flag that
        // is always true go along, and the result returns as code 207.
        if (content.lat != null) {
            intent.putExtra("GEO_EXTRA_KEY", new LatLng(content.lat, content.lon));
        }
        intent.putExtra("GEO_PATCH_INSTANTLY", true);
        intent.putExtra("GEO_CONTENT_ID", content.id);
        startActivityForResult(intent, 207);
    }

    private void updateRepublishersText() {
        Resources res = getResources();
        GarlaVel content = contentHolder.getContent();
        if (content == null) {
            AppLogger.logError("updateRepublishersText: content is null");
            return;
        }
        String repubsCountText = GarlaVelUtils.formatNumber(content.num.republished);

        String text = PluralFormatter.formatCountWithArg(res, R.plurals.work_info_republishers_count,
                R.string.work_info_republishers_none, content.num.republished, repubsCountText);
        // The count range at the start of the text gets style 1 and the rest, from one past the
        // count, style 0; e.g. for 12 the chars 0 to 2 get style 1. A zero count styles the whole
        // text with 0, which relies on the count leading the string.
        TextHighlighter highlighter = TextHighlighter.of(republishesCountText, text);
        if (content.num.republished > 0) {
            int boldCharCount = repubsCountText.length();
            highlighter
                    .styleRange(1, 0, boldCharCount) // republishers count
                    .styleRange(0, boldCharCount + 1, text.length()); // republishers text
        } else {
            highlighter.styleRange(0, 0, text.length());
        }
        highlighter.apply();
    }

    private void updateSmilesText() {
        GarlaVel content = contentHolder.getContent();
        if (content == null) {
            AppLogger.logError("updateSmilesText: content is null");
            return;
        }
        // The number shown counts visible smiles, while the color below follows the total, so a
        // visible count of 0 can still use highlightColors.
        int visibleSmiles = GarlaVelUtils.calculateContentSmiles(content, false, isNotFeatSource());
        String countText = GarlaVelUtils.formatNumber(visibleSmiles);

        String text = PluralFormatter.formatCountWithArg(getResources(), R.plurals.work_info_smiles_count,
                R.string.work_info_smiles_none, visibleSmiles, countText);
        if (GarlaVelUtils.getTotalSmiles(content) == 0) {
            smilesCountText.setTextColor(requireContext().getColor(R.color.dg));
        } else {
            smilesCountText.setTextColor(highlightColors);
        }
        TextHighlighter highlighter = TextHighlighter.of(smilesCountText, text);
        if (visibleSmiles > 0) {
            int boldCharCount = countText.length();
            highlighter
                    .styleRange(1, 0, boldCharCount) // smiles count
                    .styleRange(0, boldCharCount + 1, text.length()); // smiles text
        } else {
            highlighter.styleRange(0, 0, text.length());
        }
        highlighter.apply();
    }

    private void uploadTags(List<String> tags) {
        // do nothing if request is in progress
        if (isRunningTask("task.tags")) {
            return;
        }
        String[] tagsList = new String[tags.size()];
        tags.toArray(tagsList);
        // Sent as a JSON array string such as ["cat","dog"]; tagsList keeps the array form to
        // apply locally once the save succeeds.
        String tagsWithQuotes = gson.toJson(tags);
        // Tags are saved against getOriginalCid rather than the content id.
        GarlaVelRestRequest.Content.putTags(this, "task.tags", contentHolder.getContent().getOriginalCid(),
                tagsWithQuotes, new TagsSaveCallback(tagsList));
    }

    @NonNull
    public static Bundle createArguments(Bundle bundle, String from) {
        // Behaves like fillArgs: writes from under FROM_ARG into the given bundle, or a new one
        // when null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(FROM_ARG, from);

        return bundle;
    }

    private void refreshTags() {
        if (tagsView != null) {
            tagsView.refresh();
        }
    }

    /**
     * show indeterminate progress dialog
     */
    protected void showLoading(String tag) {
        // Shown under "dialog.loading", the tag that hideLoading looks up.
        IndeterminateProgressFragment.newInstance(getDialogContext(), false, tag).show(getChildFragmentManager(), "dialog.loading");
    }

    /**
     * hide indeterminate progress dialog
     */
    protected void hideLoading() {
        DialogFragment loading = (DialogFragment) getChildFragmentManager().findFragmentByTag("dialog.loading");
        if (loading != null) {
            // Allowing state loss lets the REST callback hide the dialog even after the fragment
            // state has been saved.
            loading.dismissAllowingStateLoss();
        }
    }


    // UI listeners


    private void onAvatarClick(View view) {
        openOriginalAuthorProfile();
    }

    private void onAuthorClick(View view) {
        openOriginalAuthorProfile();
    }

    private void onCreatorClick(View view) {
        openCreatorProfile();
    }

    private void onSmilesClick(View view) {
        openSmilesList();
    }

    private void onRepublishClick(View view) {
        openRepublishers();
    }

    private void onTagsAddClick(View view) {
        openTagsEditor();
    }

    private void onChangeGeoClick(View view) {
        onGeoActionClick();
    }

    private void onTagsPencilClick(View v) {
        openTagsEditor();
    }

    private void onGeoActionClick() {
        // Without location permission the click goes through PermissionActivity first, and a grant
        // under code 206 then opens the editor.
        if (!geoPermissions.hasGeoPermission()) {
            requestLocationPermission();
        } else {
            openGeoEditor();
        }
    }


    // Public methods


    public void setContent(GarlaVel content) {
        contentHolder.setContent(content);
        descriptionViewModel.setContent(content);
        needsUpdate = true;
        // Without a view the redraw waits for onUserVisibleHintChanged or a later call, as
        // needsUpdate stays set.
        if (isViewCreated()) {
            updateContent();
        }
    }

    @Override
    protected void onUserVisibleHintChanged(boolean isVisibleToUser) {
        super.onUserVisibleHintChanged(isVisibleToUser);
        // Becoming visible redraws pending content; hiding only refreshes the tag view.
        if (isVisibleToUser) {
            updateContent();
        } else {
            refreshTags();
        }
        presenter.setUserVisible(isVisibleToUser);
        // descriptionPresenter is notified only while views exist, since it is attached in
        // onViewCreated.
        if (isViewCreated()) {
            descriptionPresenter.visibilityChanged(isVisibleToUser);
        }
    }

    public void setSmilesHidden(boolean set) {
        smilesHidden = set;
        // Setting false does not redraw the count; refreshSmiles redraws it first and then applies
        // the flag.
        if (smilesHidden) {
            showSmilesHiddenText();
        }
    }

    public void setTagsListener(TagViewGroup.TagListener tagsListener) {
        // Without a view the listener is only stored and added in onViewCreated; with one, the old
        // listener is replaced by the new one.
        if (tagsView != null) {
            if (this.tagsListener != null) {
                tagsView.removeListener(this.tagsListener);
            }
            if (tagsListener != null) {
                tagsView.addListener(tagsListener);
            }
        }
        this.tagsListener = tagsListener;
    }

    public void refreshSmiles(boolean hidden) {
        if (contentHolder.getContent() != null) {
            updateSmilesText();
            setSmilesHidden(hidden);
        }
    }

    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // On grant the geo editor opens and handling stops; a denial is tracked and then stops at
        // the RESULT_OK check below.
        if (requestCode == 206) {
            // result of the location permission request
            if (resultCode == Activity.RESULT_OK) {
                geoTracker.trackGranted();
                openGeoEditor();
                return;
            } else {
                geoTracker.trackDenied();
            }
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        GarlaVel content = contentHolder.getContent();
        if (content == null) {
            return;
        }
        if (requestCode == 207) {
            // Copies the chosen point into the local content and confirms with a snackbar.
            LatLng newGeo = (LatLng) data.getParcelableExtra("GEO_EXTRA_KEY");
            content.lat = newGeo.latitude;
            content.lon = newGeo.longitude;
            snackbarHelper.showMessage(getView(), R.string.geo_changed);
        }
        if (requestCode == 203) {
            uploadTags(data.getStringArrayListExtra("intent.tags"));
        }
        if (requestCode == 204) {
            int usersCount = data.getIntExtra("intent.users_count", -1);
            // -1 means the extra was absent and the old count stays; e.g. 7 replaces the republish
            // count and redraws only that text.
            content.num.republished = usersCount == -1 ? content.num.republished : usersCount;
            updateRepublishersText();
        }
        if (requestCode == 205) {
            int usersCount = data.getIntExtra("intent.users_count", -1);
            content.num.smiles = usersCount == -1 ? content.num.smiles : usersCount;
            updateSmilesText();
        }
    }


    // Lifecycle


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meme_summary, container, false);
    }

    @Override
    public void onDestroyView() {
        if (avatarView != null) {
            // Clears the pending avatar load before the view reference is dropped.
            Glide.with(MemeSummaryFragment.this).clear(avatarView);
        }
        presenter.detach();
        descriptionPresenter.detach();

        tagsView.removeListener(tagsListener);
        avatarHolderView.setOnClickListener(null);
        authorText.setOnClickListener(null);
        republisherText.setOnClickListener(null);
        smilesCountText.setOnClickListener(null);
        republishesCountText.setOnClickListener(null);
        addTagsView.setOnClickListener(null);
        changeGeoButton.setOnClickListener(null);

        // References are dropped so the destroyed view hierarchy can be collected while the
        // fragment itself lives on.
        avatarHolderView = null;
        avatarView = null;
        authorText = null;
        copyrightText = null;
        tagsLayoutView = null;
        addTagsView = null;
        tagsView = null;
        smilesCountText = null;
        republishesCountText = null;
        dateText = null;
        viewsText = null;
        republisherText = null;
        verifiedIcon = null;
        changeGeoButton = null;
        engagementRateText = null;
        engagementRateDivider = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        avatarHolderView = view.findViewById(R.id.bordered_avatar_holder);
        avatarView = view.findViewById(R.id.bordered_avatar);
        authorText = view.findViewById(R.id.coverAuthorText);
        copyrightText = view.findViewById(R.id.work_info_copyright_text);
        tagsLayoutView = view.findViewById(R.id.tagsLayout);
        addTagsView = view.findViewById(R.id.addTags);
        tagsView = view.findViewById(R.id.tags);
        smilesCountText = view.findViewById(R.id.coverSmilesCount);
        republishesCountText = view.findViewById(R.id.coverRepublishesCount);
        dateText = view.findViewById(R.id.coverDateText);
        viewsText = view.findViewById(R.id.coverViewsText);
        republisherText = view.findViewById(R.id.coverRepublisherText);
        verifiedIcon = view.findViewById(R.id.verified_icon);
        changeGeoButton = view.findViewById(R.id.changeGeo);
        engagementRateText = view.findViewById(R.id.engagementRateText);
        engagementRateDivider = view.findViewById(R.id.engagementRateDivider);

        avatarHolderView.setOnClickListener(this::onAvatarClick);
        authorText.setOnClickListener(this::onAuthorClick);
        republisherText.setOnClickListener(this::onCreatorClick);
        smilesCountText.setOnClickListener(this::onSmilesClick);
        republishesCountText.setOnClickListener(this::onRepublishClick);
        addTagsView.setOnClickListener(this::onTagsAddClick);
        changeGeoButton.setOnClickListener(this::onChangeGeoClick);

        // A listener set before the view existed is attached now.
        if (tagsListener != null) {
            tagsView.addListener(tagsListener);
        }
        // The pencil starts enabled until updateTags decides by ownership and tag presence.
        tagsView.setPencilEnabled(true);
        tagsView.setOnPencilClickListener(this::onTagsPencilClick);

        placeholderDrawable = DrawableLoader.getDrawable(requireContext(), R.drawable.profile);
        avatarBackground = new ColorDrawable();
        highlightColors = requireContext().getColorStateList(R.color.white_selector);

        // Presenters attach after views and listeners are bound; the description presenter gets
        // the current visibility at once, since it may have changed before attach.
        presenter.attach(view, Bundle.EMPTY);
        descriptionPresenter.attach(view, Bundle.EMPTY);
        descriptionPresenter.visibilityChanged(getUserVisibleHint());
    }

    /**
     * Static callback that receives the fragment as an argument rather than storing it; it shows
     * the loading dialog on start, hides it on finish, and applies the saved tags locally only on
     * a successful response.
     */
    private static final class TagsSaveCallback extends GarlaVelRestCallback<Void, MemeSummaryFragment> {
        private final String[] tags;

        private TagsSaveCallback(String[] tags) {
            this.tags = tags;
        }

        @Override
        public void onFinish(MemeSummaryFragment fragment) {
            super.onFinish(fragment);
            fragment.hideLoading();
        }

        @Override
        public void onStart(MemeSummaryFragment fragment) {
            super.onStart(fragment);
            fragment.showLoading("task.tags");
        }

        @Override
        public void onSuccessResponse(MemeSummaryFragment fragment, int code, RestResponse<Void> response) {
            super.onSuccessResponse(fragment, code, response);
            fragment.onTagsUpdated(tags);
        }
    }
}
