/*
 * Builds a DialogController through PresentationModule.provideDialog. The component passes one
 * Provider per collaborator. get() resolves the single eager input and turns the rest into
 * DoubleCheck Lazies, so the controller can exist before the activity and its collaborators are
 * touched. The module's result is null-checked.
 */
package ads;

import androidx.fragment.app.FragmentActivity;

import account.AccountRepository;
import appstate.AppStateMonitor;
import dialogfactory.DialogFactory;
import dialogs.DialogController;
import dialogstyle.DialogStyle;
import dialogtracking.DialogTracker;

public final class DialogProvider implements dagger.internal.Factory<DialogController> {
    private final PresentationModule module;
    private final javax.inject.Provider<DialogFactory> dialogFactoryProvider;
    /**
     * Wrapped lazily: the FragmentActivity is fetched when the controller first opens the Lazy and
     * is reused for that controller.
     */
    private final javax.inject.Provider<FragmentActivity> activityProvider;
    private final javax.inject.Provider<DialogStyle> dialogStyleProvider;
    private final javax.inject.Provider<DialogTracker> dialogTrackerProvider;
    private final javax.inject.Provider<AccountRepository> accountRepositoryProvider;
    /**
     * AppStateMonitor is also deferred in SearchProvider. Here it follows the same Lazy treatment.
     */
    private final javax.inject.Provider<AppStateMonitor> appStateMonitorProvider;

    /**
     * Stores the Providers only. No get() is called here.
     */
    public DialogProvider(PresentationModule module, javax.inject.Provider<DialogFactory> dialogFactoryProvider, javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<DialogStyle> dialogStyleProvider, javax.inject.Provider<DialogTracker> dialogTrackerProvider, javax.inject.Provider<AccountRepository> accountRepositoryProvider, javax.inject.Provider<AppStateMonitor> appStateMonitorProvider) {
        this.module = module;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.activityProvider = activityProvider;
        this.dialogStyleProvider = dialogStyleProvider;
        this.dialogTrackerProvider = dialogTrackerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.appStateMonitorProvider = appStateMonitorProvider;
    }

    @Override
    public DialogController get() {
        // DoubleCheck.lazy never invokes its Provider, so only dialogFactoryProvider.get() can
        // fail during this call. Fresh wrappers per call mean two controllers do not share
        // memoized values through this factory.
        return provideDialog(module, dialogFactoryProvider.get(), dagger.internal.DoubleCheck.lazy(activityProvider), dagger.internal.DoubleCheck.lazy(dialogStyleProvider), dagger.internal.DoubleCheck.lazy(dialogTrackerProvider), dagger.internal.DoubleCheck.lazy(accountRepositoryProvider), dagger.internal.DoubleCheck.lazy(appStateMonitorProvider));
    }

    /**
     * Static wiring entry in the constructor's argument order.
     */
    public static DialogProvider create(PresentationModule module, javax.inject.Provider<DialogFactory> dialogFactoryProvider, javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<DialogStyle> dialogStyleProvider, javax.inject.Provider<DialogTracker> dialogTrackerProvider, javax.inject.Provider<AccountRepository> accountRepositoryProvider, javax.inject.Provider<AppStateMonitor> appStateMonitorProvider) {
        return new DialogProvider(module, dialogFactoryProvider, activityProvider, dialogStyleProvider, dialogTrackerProvider, accountRepositoryProvider, appStateMonitorProvider);
    }


    /**
     * Only DialogFactory is resolved here. The activity, style, tracker, account repository and
     * app state monitor are passed as dagger.Lazy without calling get().
     */
    public static DialogController provideDialog(
            PresentationModule module,
            DialogFactory dialogFactory,
            dagger.Lazy<FragmentActivity> activity,
            dagger.Lazy<DialogStyle> dialogStyle,
            dagger.Lazy<DialogTracker> dialogTracker,
            dagger.Lazy<AccountRepository> accountRepository,
            dagger.Lazy<AppStateMonitor> appStateMonitor
    ) {
        // A null controller from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDialog(dialogFactory, activity, dialogStyle, dialogTracker, accountRepository, appStateMonitor));
    }
}
