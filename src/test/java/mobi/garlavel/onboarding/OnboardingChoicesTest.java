/*
 * Walks a signed-in user through two onboarding screens against the test backend. The gender
 * presenter gets a tap on the female button, and the age range presenter gets a tap on the second
 * range row. Each screen reports completion on the shared OnboardingScreenInteractions stream, so
 * two values are expected. After that, neither screen's controller may want to show again. The
 * stored user data must hold the gender and a birth date derived from the range. The IO scheduler
 * is swapped for a trampoline so background work runs on the test thread.
 */
package mobi.garlavel.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.Calendar;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.dialog.user.data.UserData;
import mobi.garlavel.dialog.user.data.UserDataRepository;
import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Controller;
import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Presenter;
import mobi.garlavel.onboarding.gender.controller.UserGenderChoiceOnboardingController;
import mobi.garlavel.onboarding.gender.criterion.UserGenderChoiceOnboardingCriterion;
import mobi.garlavel.onboarding.gender.interactions.GenderChoiceInteractions;
import mobi.garlavel.onboarding.gender.presenter.SimpleGenderChoicePresenter;
import mobi.garlavel.onboarding.gender.presenter.UserGenderChoicePresenter;
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;
import mobi.garlavel.onboarding.user.OnboardingUserDataManager;
import mobi.garlavel.onboarding.user.OnboardingUserDataStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new user's onboarding: the gender and the age range picked reach the server, and both screens then count as done. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingChoicesTest {

    /**
     * Runs even when the test fails, so the trampoline IO scheduler doesn't carry over into later
     * tests.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theChosenGenderAndAgeAreSentAndTheScreensAreDone() throws Exception {
        // Set before anything is built, so IO work started by the presenters runs inline and has
        // finished by the time the asserts read the results.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            graph.signIn("dave@example.com", "dave-password");
            Prefs prefs = Prefs.instance();
            InnerEventsTracker tracker = graph.get("innerEventsTrackerProvider");
            // The repository, the storage and the manager all wrap the same Prefs instance. What
            // the presenters save is therefore what the controllers and the final read see.
            UserDataRepository repository = new UserDataRepository(prefs);
            OnboardingUserDataStorage storage = new OnboardingUserDataStorage(prefs);
            OnboardingUserDataManager userData = new OnboardingUserDataManager(storage, repository);
            OnboardingScreenInteractions screens = new OnboardingScreenInteractions();
            // Subscribed before either presenter attaches, so both completion values are counted.
            TestObserver<Object> completed = screens.getScreenObservable().test();
            Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

            // the gender screen's presenters, as UserGenderChoiceFragment's graph makes them
            GenderChoiceInteractions choices = new GenderChoiceInteractions();
            View gender = activity.getLayoutInflater().inflate(R.layout.fragment_user_gender_choice, null);
            new UserGenderChoicePresenter(tracker, screens, userData, choices, prefs, new SimpleGenderChoicePresenter(choices), true)
                    .attach(gender, Bundle.EMPTY);
            // The tap goes through the button's click listener; the idle below moves the main
            // looper's clock forward 600 ms, so the debounced handling runs before the age screen
            // starts.
            gender.findViewById(R.id.tvGenderFemaleButton).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // the buttons' debounce

            // the age range screen (UserAgeChoice2Fragment's presenter): "22-27"
            View age = activity.getLayoutInflater().inflate(R.layout.fragment_subnormal_age_picker, null);
            // Setting the view as the activity's content attaches it and lays it out; a
            // RecyclerView creates its view holders only during layout.
            activity.setContentView(age);
            new UserAgeChoice2Presenter(screens, userData, tracker, graph.get("versionManagerProvider"), prefs).attach(age, Bundle.EMPTY);
            // Idling lets the adapter bind its rows; without it, findViewHolderForAdapterPosition
            // could return null below.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView ranges = age.findViewById(R.id.rvAgeRanges);
            // Adapter position 1 is the second range, the one the comment above names.
            ranges.findViewHolderForAdapterPosition(1).itemView.performClick();

            completed.assertValueCount(2);
            // Both controllers read the same Prefs the presenters wrote to, so false here means
            // each screen's completion was stored.
            assertFalse(new UserGenderChoiceOnboardingController(prefs, new UserGenderChoiceOnboardingCriterion(storage)).isNeedToShow());
            assertFalse(new UserAgeChoice2Controller(prefs).isNeedToShow());
            UserData kept = repository.getUserData().blockingFirst().getData();
            assertEquals("female", kept.getGender());
            // The birth date is January 1 of the current year minus the range's lower bound: in
            // year Y, the range starting at 22 gives (Y - 22)-01-01 00:00:00.
            assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 22) + "-01-01 00:00:00", kept.getBirthDate());
        }
    }
}
