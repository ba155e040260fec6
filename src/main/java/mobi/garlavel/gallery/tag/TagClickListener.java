/*
 * Handles taps on tag chips by opening a tag search, unless the safe-mode criterion is enabled,
 * and labels each chip with its tag formatted by TagUtils.hashtag.
 */
package mobi.garlavel.gallery.tag;

import co.garlavel.imort.taggroup.TagItemView;
import co.garlavel.imort.taggroup.TagViewGroup;

import app.navigation2.ExploreNavigator;

import javax.inject.Inject;

import safemode.StoreSafeModeCriterion;

import mobi.garlavel.util.TagUtils;

public class TagClickListener implements TagViewGroup.TagListener {

    private final ExploreNavigator navigator;
    private final StoreSafeModeCriterion restrictions;

    @Inject
    public TagClickListener(ExploreNavigator navigator, StoreSafeModeCriterion restrictions) {
        this.navigator = navigator;
        this.restrictions = restrictions;
    }

    @Override
    public void onTagClick(TagItemView tagItemView, String tag) {
        // While restrictions are enabled, taps are dropped entirely and no navigation happens.
        if (restrictions.isEnabled()) {
            return;
        }
        // setLimit(5) stores 5 as the params' position. No source is set here, so source stays
        // null.
        TagParams params = TagParams.builder()
                .setTag(tag)
                .setLimit(5)
                .build();
        navigator.openTagSearch(params);
    }

    @Override
    public void bindTag(TagItemView tagItemView, boolean isOddItem, String tag) {
        tagItemView.setText(TagUtils.hashtag(tag));
    }
}
