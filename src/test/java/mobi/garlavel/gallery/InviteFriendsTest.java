/*
 * Drives the invite friends dialog with one picked contact and checks the invitation that lands in
 * the shared payload. The app is started through SplashActivity, whose next intent opens
 * MenuActivity. The dialog is shown directly with a Bundle holding the contact's name and phone;
 * its name and message fields are then filled and Send is clicked. The result is read from the
 * activity-scoped PayloadViewModel's LiveData for "invite_friends", polled until it holds at least
 * one invite.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.gnext.x.R;

import java.util.ArrayList;

import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel;
import mobi.garlavel.gallery.items.elements.invite.contacts.ChooseContactsFragment;
import mobi.garlavel.gallery.items.elements.invite.data.InviteData;
import mobi.garlavel.gallery.items.elements.invite.data.InvitedFriendsPayload;
import mobi.garlavel.gallery.items.elements.invite.dialog.InviteFriendsDialogFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The invite friends element's dialog, for a contact picked on its contacts screen: after Send, the element's
 * payload (the invitations sent) holds the invitation.
 */
public class InviteFriendsTest extends StartedApp {

    @Test
    public void aSentInvitationJoinsTheElementsSentInvitations() throws Exception {
        // Starts the splash screen with a launcher intent and builds MenuActivity from the intent
        // the splash starts next, so the menu opens the way the app opens it.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, StartedApp.nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get())).setup().get();
        // The contact is a Bundle keyed with ChooseContactsFragment's keys, passed inside the list
        // of Parcelables the dialog is created with.
        Bundle anna = new Bundle();
        anna.putString(ChooseContactsFragment.CONTACT_NAME_KEY, "Anna Weber");
        anna.putString(ChooseContactsFragment.CONTACT_PHONE_KEY, "+49301234567");
        ArrayList<Parcelable> picked = new ArrayList<>();
        picked.add(anna);
        InviteFriendsDialogFragment dialog = InviteFriendsDialogFragment.Companion.newInstance(picked);
        dialog.show(menu.getSupportFragmentManager(), InviteFriendsDialogFragment.TAG);   // as the contacts screen's invite button
        // Waits until the dialog's view exists; requireView() below throws if it never does.
        for (int i = 0; i < 20 && dialog.getView() == null; i++) StartTest.idle();
        View view = dialog.requireView();
        ((TextView) view.findViewById(R.id.etNameField)).setText("Carol");
        ((TextView) view.findViewById(R.id.etMessageField)).setText("Join me here");
        view.findViewById(R.id.tvSendButton).performClick();

        // The ViewModel is scoped to the menu activity, and the payload LiveData is looked up
        // under the element key "invite_friends".
        LiveData<Resource<InvitedFriendsPayload>> sent = new ViewModelProvider(menu).get(PayloadViewModel.class).getPayloadData("invite_friends");
        // Polls for at most 50 idle rounds, until the resource, its data and its invite list are
        // all present and non-empty.
        for (int i = 0; i < 50 && (sent.getValue() == null || sent.getValue().data == null || sent.getValue().data.getInvites().isEmpty()); i++) StartTest.idle();
        // Requires exactly one invite, so two invitations from one Send would fail too.
        assertTrue("the element's payload holds an invitation", sent.getValue() != null && sent.getValue().data != null && sent.getValue().data.getInvites().size() == 1);
        InviteData invite = sent.getValue().data.getInvites().get(0);
        // The expected name is the one typed into the form, not the contact's name from the
        // Bundle.
        assertEquals("Carol", invite.getName());
        assertEquals("Join me here", invite.getMessage());
    }
}
