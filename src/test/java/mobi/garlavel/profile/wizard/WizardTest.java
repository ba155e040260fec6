/*
 * Drives the profile wizard in WizardActivity under Robolectric, polling with StartTest.idle in
 * bounded loops until fragments resume. One test jumps to the last pager page, waits for the
 * recommended-user list, taps the first user's subscribe button and checks through the REST client
 * that the user left the recommendations. The other types a number on the phone page, opens the
 * confirm step, backs out, and then retries with a second number. It reads the code printed to
 * System.out and confirms that the account's phone became that number. wizardShown and the
 * recursive shown supply the fragments each step needs.
 */
package mobi.garlavel.profile.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import mobi.garlavel.R;
import mobi.garlavel.profile.wizard.phone.WizardConfirmScreenFragment;
import mobi.garlavel.profile.wizard.phone.WizardPhoneFragment;
import mobi.garlavel.profile.wizard.subscribe.SubscribeFragment;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The profile wizard as the sign-up starts it (RealAuthResultController): its pages, the phone page first for a
 * user without a phone, whose number, sent to the stand-in, opens the wizard's confirm step; back from there returns to
 * the wizard, whose Next opens the step again, and the SMS's code verifies the number.
 */
public class WizardTest extends StartedApp {

    @Test
    public void whoToFollowListsItsUsers() throws Exception {
        WizardFragment wizard = wizardShown();
        ViewPager pages = wizard.requireView().findViewById(R.id.wizardViewPager);
        // false skips the pager animation so the page switch happens without extra idling.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        RecyclerView users = null;
        // The page is looked up again each round because it may not be resumed yet, and the loop
        // ends only once the RecyclerView has laid out a child.
        for (int i = 0; i < 100 && (users == null || users.getChildCount() == 0); i++) {
            StartTest.idle();
            SubscribeFragment page = shown(wizard.getChildFragmentManager(), SubscribeFragment.class);
            users = page == null ? null : page.requireView().findViewById(R.id.subscribeUserList);
        }
        // Passing null instead of dereferencing keeps a missing list as an assertion failure with
        // a message rather than a NullPointerException.
        assertNotNull("the page lays out its users", users == null ? null : users.getChildAt(0));
        TextView nick = users.getChildAt(0).findViewById(R.id.elementUserNickname);
        assertEquals("the most followed first", "bob", nick.getText().toString());
        assertEquals("its user shows", true, nick.isShown());
        users.getChildAt(0).findViewById(R.id.elementUserSubscribeButton).performClick();
        boolean followed = false;
        for (int i = 0; i < 50 && !followed; i++) {
            StartTest.idle();
            // The follow counts as done once the user is absent from the first emission of the
            // recommended list of 15; each round makes a fresh blocking request.
            followed = GarlaVelRestRequestRx.Users.INSTANCE.getRecommendedSubscriptions(15).blockingFirst().data.getList()
                    .stream().noneMatch(user -> "bob".equals(user.nick));
        }
        assertEquals("carol follows bob on the stand-in", true, followed);
    }

    @Test
    public void theWizardAsksThePhoneThenItsCode() throws Exception {
        WizardFragment wizard = wizardShown();
        WizardActivity activity = (WizardActivity) wizard.requireActivity();
        ViewPager pages = wizard.requireView().findViewById(R.id.wizardViewPager);
        assertEquals(WizardAdapter.WizardItems.PHONE, ((WizardAdapter) pages.getAdapter()).getItemType(pages.getCurrentItem()));
        WizardPhoneFragment phone = shown(wizard.getChildFragmentManager(), WizardPhoneFragment.class);
        ((TextView) phone.requireView().findViewById(R.id.phone_number)).setText("+15550100");
        phone.requireView().findViewById(R.id.action_view).performClick();   // the page's "proceed"
        WizardConfirmScreenFragment confirm = null;
        for (int i = 0; i < 100 && confirm == null; i++) {
            StartTest.idle();
            // Searching from the activity's manager also covers the wizard's child fragments,
            // because shown recurses into every child manager.
            confirm = shown(activity.getSupportFragmentManager(), WizardConfirmScreenFragment.class);
        }
        assertNotNull("the confirm step shows", confirm);
        assertEquals("+15550100", ((TextView) confirm.requireView().findViewById(R.id.phone_number)).getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();   // the system's back
        // Waits for the wizard to resume again; the further idle lets remaining transactions
        // settle before asserting the confirm step is gone.
        for (int i = 0; i < 100 && shown(activity.getSupportFragmentManager(), WizardFragment.class) == null; i++) StartTest.idle();
        StartTest.idle();
        assertNotNull("back shows the wizard again", shown(activity.getSupportFragmentManager(), WizardFragment.class));
        assertNull("and the confirm step stays closed", shown(activity.getSupportFragmentManager(), WizardConfirmScreenFragment.class));

        // the page's Next still works, and the code step's own button sends the SMS's code
        phone = shown(activity.getSupportFragmentManager(), WizardPhoneFragment.class);
        ((TextView) phone.requireView().findViewById(R.id.phone_number)).setText("+15550101");
        // System.out is captured because the SMS code is only available as printed text. The
        // finally restores it even if the wait throws, and autoflush makes each println reach the
        // buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            phone.requireView().findViewById(R.id.action_view).performClick();
            for (int i = 0; i < 100 && (confirm = shown(activity.getSupportFragmentManager(), WizardConfirmScreenFragment.class)) == null; i++) StartTest.idle();
        } finally {
            System.setOut(out);
        }
        // The pattern is tied to the second number, so output from the first attempt cannot match;
        // group 1 holds the code's digits.
        Matcher sent = Pattern.compile("SMS code for \\+15550101: (\\d+)").matcher(sms.toString());
        assertTrue("the stand-in sent a code", sent.find());
        TextView send = confirm.requireView().findViewById(R.id.action_view);
        assertEquals("Next", send.getText().toString());
        ((TextView) confirm.requireView().findViewById(R.id.confirmation_code)).setText(sent.group(1));
        send.performClick();
        // Waits until the confirm step is no longer resumed, which is when verification has had
        // its effect.
        for (int i = 0; i < 100 && shown(activity.getSupportFragmentManager(), WizardConfirmScreenFragment.class) != null; i++) StartTest.idle();
        assertEquals("the verified number", "+15550101", GarlaVelRestRequestRx.Account.INSTANCE.get().blockingFirst().data.phone);
    }

    /**
     * Starts the activity from an explicit intent with no extras and waits up to 100 idle rounds
     * for a resumed WizardFragment, failing the test if none appears.
     */
    private static WizardFragment wizardShown() throws InterruptedException {
        WizardActivity activity = Robolectric.buildActivity(WizardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WizardActivity.class)).setup().get();
        WizardFragment wizard = null;
        for (int i = 0; i < 100 && wizard == null; i++) {
            StartTest.idle();
            wizard = shown(activity.getSupportFragmentManager(), WizardFragment.class);
        }
        assertNotNull("the wizard shows", wizard);
        return wizard;
    }

    /**
     * isInstance also accepts subclasses of type; the first resumed match in depth-first order
     * wins.
     */
    private static <F extends Fragment> F shown(FragmentManager fragments, Class<F> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
            F inner = shown(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
