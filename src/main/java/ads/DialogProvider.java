package ads;

import androidx.fragment.app.FragmentActivity;

import account.AccountRepository;
import appstate.AppStateMonitor;
import dialogfactory.DialogFactory;
import dialogs.DialogController;
import dialogstyle.DialogStyle;
import dialogtracking.DialogTracker;

public final class DialogProvider implements yz.c_2<DialogController> {

    /**
     * Only DialogFactory is resolved here. The activity, style, tracker, account repository and
     * app state monitor are passed as xz.a_2 without calling get().
     */
    public static DialogController provideDialog(
            PresentationModule module,
            DialogFactory dialogFactory,
            xz.a_2<FragmentActivity> activity,
            xz.a_2<DialogStyle> dialogStyle,
            xz.a_2<DialogTracker> dialogTracker,
            xz.a_2<AccountRepository> accountRepository,
            xz.a_2<AppStateMonitor> appStateMonitor
    ) {
        return yz.e_2.d(module.provideDialog(dialogFactory, activity, dialogStyle, dialogTracker, accountRepository, appStateMonitor));
    }
}
