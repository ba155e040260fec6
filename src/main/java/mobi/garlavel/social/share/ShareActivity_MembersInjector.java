/*
 * Fills the injectable fields of a ShareActivity from four providers. The constructor and the
 * static create method only store the providers, so nothing is fetched until injectMembers runs.
 * injectMembers calls get() on each provider every time it runs. It assigns the two inherited
 * fields through the static helpers on GarlaVelActivity_MembersInjector and ShareActivity's own
 * two fields through injectFragmentFactory and injectResultProxy. Those two static setters can
 * also be called on their own to set a single field.
 */
package mobi.garlavel.social.share;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;

import o41.ShareFragmentFactory;

@DaggerGenerated
public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
    /**
     * The providers are read only inside injectMembers, one get() per injection, so this class
     * keeps no injected value between calls.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolder;

    private final Provider<RxActivityResultManager> rxActivityResultManager;

    private final Provider<ShareFragmentFactory> shareFragmentFactory;

    private final Provider<SharingResultProxy> sharingResultProxy;

    public ShareActivity_MembersInjector(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<ShareFragmentFactory> shareFragmentFactoryProvider,
            Provider<SharingResultProxy> sharingResultProxyProvider) {
        this.activityViewStatesHolder = activityViewStatesHolderProvider;
        this.rxActivityResultManager = rxActivityResultManagerProvider;
        this.shareFragmentFactory = shareFragmentFactoryProvider;
        this.sharingResultProxy = sharingResultProxyProvider;
    }

    /**
     * Static entry point that wraps the four providers in a new injector without calling any of
     * them.
     */
    public static MembersInjector<ShareActivity> create(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<ShareFragmentFactory> shareFragmentFactoryProvider,
            Provider<SharingResultProxy> sharingResultProxyProvider) {
        return new ShareActivity_MembersInjector(
                activityViewStatesHolderProvider,
                rxActivityResultManagerProvider,
                shareFragmentFactoryProvider,
                sharingResultProxyProvider);
    }

    /**
     * The two GarlaVelActivity fields are set first and ShareActivity's own fields after them.
     */
    @Override
    public void injectMembers(ShareActivity instance) {
        // The helpers on GarlaVelActivity_MembersInjector assign the inherited fields, so this class
        // never writes those fields itself.
        GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(
                instance, this.activityViewStatesHolder.get());
        GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(
                instance, this.rxActivityResultManager.get());
        injectFragmentFactory(instance, this.shareFragmentFactory.get());
        injectResultProxy(instance, this.sharingResultProxy.get());
    }

    /**
     * The annotation names the fully qualified field this helper writes. The plain assignment
     * below compiles only while that field is visible from this package.
     */
    @InjectedFieldSignature("mobi.garlavel.social.share.ShareActivity.fragmentFactory")
    public static void injectFragmentFactory(
            ShareActivity instance, ShareFragmentFactory shareFragmentFactory) {
        instance.fragmentFactory = shareFragmentFactory;
    }

    /**
     * Writes the resultProxy field the same way, with no null check on either argument.
     */
    @InjectedFieldSignature("mobi.garlavel.social.share.ShareActivity.resultProxy")
    public static void injectResultProxy(
            ShareActivity instance, SharingResultProxy sharingResultProxy) {
        instance.resultProxy = sharingResultProxy;
    }
}
