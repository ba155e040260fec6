package mobi.garlavel.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.UserFeaturedGalleryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.mysmiles.MySmilesProfileFragment;
import mobi.garlavel.profile.about.ProfileAboutFragment;
import mobi.garlavel.profile.featured.UserFeaturedGridFragment;
import mobi.garlavel.profile.mycomments.MyCommentsFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;
import mobi.garlavel.userlists.NewSubscribersUserListFragment;
import mobi.garlavel.userlists.NewSubscriptionsUserListFragment;
import mobi.garlavel.view.FragmentTabWidget;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The signed-in user's (carol's) own profile, opened as the menu's profile item, and what its tabs and header open,
 * loaded from the stand-in.
 */
public class OwnProfileTest extends StartedApp {

    private MenuActivity menu;

    /** The next test's app starts with a graph of its own. */
    @After
    public void forgetThisTestsGraph() throws ReflectiveOperationException {
        StartTest.forgetFormerGraph();
    }

    @Test
    public void theTabsShowTheOwnPages() throws Exception {
        FragmentTabWidget tabs = openOwnProfile().requireView().findViewById(R.id.profileTabs);
        assertEquals(List.of("Posts", "Smiles", "Comments", "News", "Guests", "Viewed"), texts(tabs, R.id.tab_text));
        tabs.getChildAt(1).performClick();
        MySmilesProfileFragment smiles = null;
        for (int i = 0; i < 100 && (smiles == null || smiles.getFeed() == null || smiles.getFeed().isEmpty()); i++) {
            StartTest.idle();
            smiles = shown(menu.getSupportFragmentManager(), MySmilesProfileFragment.class);
        }
        assertNotNull("the smiles page shows", smiles);
        // carol smiled at alice's "Monday mood" only
        List<String> authors = new ArrayList<>();
        for (GarlaVel post : smiles.getFeed().getList()) authors.add(post.creator.nick);
        assertEquals(List.of("alice"), authors);
        tabs.getChildAt(2).performClick();
        MyCommentsFragment comments = null;
        for (int i = 0; i < 100 && (comments == null || comments.getFeed() == null || comments.getFeed().isEmpty()); i++) {
            StartTest.idle();
            comments = shown(menu.getSupportFragmentManager(), MyCommentsFragment.class);
        }
        assertNotNull("the comments page shows", comments);
        assertEquals("carol's reply under \"Monday mood\"", "So true", comments.getFeed().getList().get(0).text);
    }

    @Test
    public void theCountersOpenTheUserLists() throws Exception {
        openOwnProfile().requireView().findViewById(R.id.profileSubscribers).performClick();
        assertEquals("dave follows carol", List.of("dave"), nicksIn(NewSubscribersUserListFragment.class));
        menu.getOnBackPressedDispatcher().onBackPressed();
        StartTest.idle();
        shown(menu.getSupportFragmentManager(), OwnProfileFragment.class).requireView().findViewById(R.id.profileSubscriptions).performClick();
        assertEquals("carol follows alice", List.of("alice"), nicksIn(NewSubscriptionsUserListFragment.class));
    }

    @Test
    public void theHeaderOpensAboutAndFeatured() throws Exception {
        openOwnProfile().requireView().findViewById(R.id.profileInfo).performClick();
        ProfileAboutFragment about = null;
        for (int i = 0; i < 100 && about == null; i++) {
            StartTest.idle();
            about = shown(menu.getSupportFragmentManager(), ProfileAboutFragment.class);
        }
        assertNotNull("the info button opens the about screen", about);
        assertEquals("Hi, I'm carol", ((TextView) about.requireView().findViewById(R.id.textViewDetailsDescription)).getText().toString());
        menu.getOnBackPressedDispatcher().onBackPressed();
        StartTest.idle();
        View featuredCount = shown(menu.getSupportFragmentManager(), OwnProfileFragment.class).requireView().findViewById(R.id.detailsFeaturedCount);
        assertEquals(View.VISIBLE, featuredCount.getVisibility());
        featuredCount.performClick();
        UserFeaturedGridFragment featured = null;
        for (int i = 0; i < 100 && (featured == null || featured.getFeed() == null || featured.getFeed().isEmpty()); i++) {
            StartTest.idle();
            featured = shown(menu.getSupportFragmentManager(), UserFeaturedGridFragment.class);
        }
        assertNotNull("the featured count opens the user's featured grid", featured);
        // carol's one featured post, "One more level"
        assertEquals(1, featured.getFeed().getList().size());
        assertEquals("carol", ((GarlaVel) featured.getFeed().getList().get(0)).creator.nick);
        // a tap on the post opens carol's featured gallery (through the main coordinator's navigator)
        RecyclerView grid = featured.requireView().findViewById(R.id.content_recycler_view);
        for (int i = 0; i < 100 && grid.getChildCount() == 0; i++) StartTest.idle();
        grid.getChildAt(0).performClick();
        TextView author = null;
        for (int i = 0; i < 100 && (author == null || author.getText().length() == 0); i++) {
            StartTest.idle();
            author = shown(menu.getSupportFragmentManager(), UserFeaturedGalleryFragment.class) != null ? menu.findViewById(R.id.authorNick) : null;
        }
        assertNotNull("a tap in the featured grid opens the user's featured gallery", author);
        assertEquals("carol", author.getText().toString());
    }

    @Test
    public void theMenuHidesWhatIsOff() throws Exception {
        openOwnProfile();
        StartTest.idle();
        // in-app purchases are off on the stand-in: no "My purchases", no nickname colour
        Menu items = ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu();
        assertTrue(items.findItem(R.id.profileLogout).isVisible());
        assertFalse(items.findItem(R.id.profileBilling).isVisible());
        assertFalse(items.findItem(R.id.profileUserColor).isVisible());
    }

    /** The own profile as the menu opens it (the toolbar's profile item), once it shows the user. */
    private OwnProfileFragment openOwnProfile() throws Exception {
        menu = Robolectric.buildActivity(MenuActivity.class,
                Navigator.navigateToMenu(RuntimeEnvironment.getApplication(), MainMenuItem.MY_PROFILE)).setup().get();
        OwnProfileFragment profile = null;
        for (int i = 0; i < 100 && (profile == null || profile.getProfileProvider().getProfile() == null); i++) {
            StartTest.idle();
            profile = shown(menu.getSupportFragmentManager(), OwnProfileFragment.class);
        }
        assertNotNull("the own profile shows", profile);
        assertEquals("the returning user's own profile", "carol", profile.getProfileProvider().getProfile().nick);
        return profile;
    }

    private List<String> nicksIn(Class<? extends Fragment> list) throws Exception {
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < 100 && nicks.isEmpty(); i++) {
            StartTest.idle();
            Fragment shown = shown(menu.getSupportFragmentManager(), list);
            if (shown != null) nicks = texts(shown.requireView(), R.id.nickView);
        }
        return nicks;
    }

    private static <F extends Fragment> F shown(FragmentManager fragments, Class<F> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
            F inner = shown(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The texts of the views with this id under view, in order. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }
}
