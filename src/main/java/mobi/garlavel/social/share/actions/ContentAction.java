/*
 * Lists the entries of the content and sharing menus, each pairing a string resource for its label
 * with an icon and a text appearance style. Each constant gets its icon either as a drawable
 * resource id in icon or as a Drawable in drawableIcon, depending on which constructor overload
 * its arguments match. The two-argument overloads delegate to the three-argument ones with the
 * default bottom-sheet text appearance.
 */
package mobi.garlavel.social.share.actions;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import mobi.garlavel.R;

public enum ContentAction {
    COPY(R.string.feed_action_copy_link_to_work, R.drawable.ic_meme_link),
    SAVE(R.string.feed_action_save_work, R.drawable.ic_meme_save),
    REPUBLISH(R.string.feed_action_republish, R.drawable.ic_meme_republish),
    REPUBLISHED(R.string.feed_action_republish_cancel, R.drawable.ic_meme_republished),
    SUMMARY(R.string.feed_action_show_summary, R.drawable.ic_meme_summary),
    DELETE(R.string.feed_action_remove_work, R.drawable.ic_meme_remove),
    REPORT(R.string.feed_action_abuse_work, R.drawable.ic_meme_report),
    PIN(R.string.profile_pins_pin, R.drawable.meme_pin),
    UNPIN(R.string.profile_pins_unpin, R.drawable.meme_unpin),
    BAN(R.string.feed_community_mod_share_menu_ban_btn, R.drawable.ban_menu),
    BOOST(R.string.boost_meme, R.drawable.boost_post),
    /**
     * BOOST, BOOST_DISABLED and BOOST_NOT_YOUR_MEME share one label, and the last two differ from
     * BOOST only by the disabled icon and the disabled text appearance. Code that must tell these
     * three apart has to compare the constants, not their text.
     */
    BOOST_DISABLED(R.string.boost_meme, R.drawable.boost_post_disabled, R.style.TextAppearance_GarlaVel_BottomSheet_Disabled),
    BOOST_NOT_YOUR_MEME(R.string.boost_meme, R.drawable.boost_post_disabled, R.style.TextAppearance_GarlaVel_BottomSheet_Disabled),
    MAKE_A_MEME(R.string.feed_action_share_make_meme, R.drawable.ic_meme_create),
    FACEBOOK(R.string.social_nets_facebook, R.drawable.activity_facebook),
    TWITTER(R.string.social_nets_twitter, R.drawable.activity_twitter),
    FACEBOOK_MESSENGER(R.string.social_nets_facebook_messenger, R.drawable.share_facebookmsg),
    WHATSAPP(R.string.feed_action_share_via_whatsapp, R.drawable.share_whatsapp),
    /**
     * A bare null cannot be an int, so this entry binds to the Drawable overload, as do VK,
     * ODNOKLASSNIKI and LINKED_IN. For these, icon stays 0 and drawableIcon stays null until
     * something assigns it.
     */
    INSTAGRAM(R.string.social_net_instagram, null),
    INSTA_STORIES(R.string.social_net_instagram_stories, R.drawable.ic_instagram_stories),
    VK(R.string.social_nets_vkontakte, null),
    ODNOKLASSNIKI(R.string.social_nets_odnoklassniki, null),
    LINKED_IN(R.string.social_net_linkedin, null),
    SNAPCHAT(R.string.social_net_snapchat, R.drawable.ic_snapchat),
    SMS(R.string.feed_action_share_via_sms, R.drawable.activity_sms),
    EMAIL(R.string.feed_action_share_via_email, R.drawable.activity_mail),
    INTENT_SEND(R.string.feed_action_more, R.drawable.ic_meme_more),
    CHAT(R.string.profile_settings_notifications_chat_header, R.drawable.ic_meme_chat);

    /**
     * icon, text and drawableIcon are public and not final, and each enum constant is a single
     * instance. A write to any of them is therefore seen by every later user of that constant.
     * icon is 0 for entries built through the Drawable overloads.
     */
    @DrawableRes
    public int icon;
    @StringRes
    public int text;
    /**
     * Null for every entry built through the int overloads. Readers have to check which of icon
     * and drawableIcon is actually set.
     */
    public Drawable drawableIcon;
    @StyleRes
    public final int textAppearance;

    ContentAction(@StringRes int text, Drawable drawableIcon) {
        this(text, drawableIcon, R.style.TextAppearance_GarlaVel_BottomSheet);
    }

    ContentAction(@StringRes int text, @DrawableRes int icon) {
        this(text, icon, R.style.TextAppearance_GarlaVel_BottomSheet);
    }

    ContentAction(@StringRes int text, Drawable drawableIcon, @StyleRes int textAppearance) {
        this.text = text;
        this.drawableIcon = drawableIcon;
        this.textAppearance = textAppearance;
    }

    /**
     * Leaves drawableIcon null; the Drawable overload above leaves icon at 0. No constant ends up
     * with both set by its constructor.
     */
    ContentAction(@StringRes int text, @DrawableRes int icon, @StyleRes int textAppearance) {
        this.text = text;
        this.icon = icon;
        this.textAppearance = textAppearance;
    }
}
