package mobi.garlavel.social.share;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gnext.x.R;

import javax.inject.Inject;

import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.messenger2.ui.sharing.ShareToChatFragment;
import mobi.garlavel.messenger2.ui.sharing.ShareToChatPresenter;
import mobi.garlavel.social.share.actions.ContentAction;

import o41.ShareFragmentFactory;

/**
 * This activity hosts a {@link ShareFragment} that shares the content passed in the intent
 * and returns the sharing result.
 */
public class ShareActivity extends GarlaVelActivity {

    @Inject
    ShareFragmentFactory fragmentFactory;

    @Inject
    SharingResultProxy resultProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_layout);
        // Read in onCreate so the proxy holds the type and content before onPostCreate builds the
        // fragment.
        resultProxy.readIntentExtras(getIntent());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ///////////////////////////////////////////////////////////////////////////
        //              Handle fragment state restoring
        ///////////////////////////////////////////////////////////////////////////
        if (savedInstanceState != null) {
            return;
        }

        // The chat share is the messenger's own screen: it sends the link to the chats picked and
        // finishes through the result proxy itself (ShareToChatPresenter).
        if (resultProxy.getShareType() == ContentAction.CHAT) {
            Bundle args = new Bundle();
            args.putParcelable(ShareToChatPresenter.PARAM_CONTENT, resultProxy.getShareContent());
            args.putBundle("INTENT_SHARE_DATA", getIntent().getBundleExtra("INTENT_SHARE_DATA"));
            ShareToChatFragment chatFragment = new ShareToChatFragment();
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.root, chatFragment, "TAG_SHARE").commitNowAllowingStateLoss();
            return;
        }

        //            Prepare content
        /////////////////////////////////////////////
        final ShareFragment sharingFragment = fragmentFactory.create(resultProxy.getShareType(), resultProxy.getShareContent());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.root, sharingFragment, "TAG_SHARE");
        fragmentTransaction.commitNowAllowingStateLoss();

        //            Start content fragment and fill fields from intent extras
        //////////////////////////////////////////////////////////////////////////
        sharingFragment.startShare(resultProxy.getShareContent());
    }
}
