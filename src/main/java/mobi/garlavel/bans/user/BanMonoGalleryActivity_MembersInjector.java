/*
 * Injects a BanMonoGalleryActivity in one pass. injectMembers asks each of the three providers for
 * a value and writes it into the activity: the activity-level fields through
 * GarlaVelActivity_MembersInjector first, then the gallery feed criterion. The constructor and
 * create only store the providers, so nothing is resolved until an activity is injected.
 */
package mobi.garlavel.bans.user;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

/**
 * Sets three fields on a BanMonoGalleryActivity. The view-state holder and the result manager
 * belong to GarlaVelActivity and go through its injector. Only verticalFeedCriterion is this class's
 * own.
 */
@DaggerGenerated
public final class BanMonoGalleryActivity_MembersInjector implements MembersInjector<BanMonoGalleryActivity> {
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

    /**
     * Resolved last in injectMembers, after both GarlaVelActivity fields have been set.
     */
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    public BanMonoGalleryActivity_MembersInjector(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    }

    public static MembersInjector<BanMonoGalleryActivity> create(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
        // Arguments go through by position, so their order has to match the constructor's.
        return new BanMonoGalleryActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, verticalFeedCriterionProvider);
    }

    /**
     * Public and static, so the field can be set without an injector instance.
     */
    @InjectedFieldSignature("mobi.garlavel.bans.user.BanMonoGalleryActivity.verticalFeedCriterion")
    public static void injectVerticalFeedCriterion(BanMonoGalleryActivity instance,
            VerticalFeedCriterion verticalFeedCriterion) {
        instance.verticalFeedCriterion = verticalFeedCriterion;
    }

    @Override
    public void injectMembers(BanMonoGalleryActivity instance) {
        // The base-class injector's static methods write the fields declared on GarlaVelActivity,
        // and the activity's own field follows.
        GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
        GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
        injectVerticalFeedCriterion(instance, verticalFeedCriterionProvider.get());
    }
}
