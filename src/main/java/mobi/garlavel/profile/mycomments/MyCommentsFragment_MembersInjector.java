/*
 * Fills the injectable fields of a MyCommentsFragment from fifteen providers held since
 * construction. injectMembers works through them in a fixed sequence. It first sets the two
 * toolbar fields, then the report and view-state fields, then the three profile-grid fields, each
 * through a static setter on another generated injector. Last come the eight fields declared on
 * MyCommentsFragment itself, through this class's own static setters. Each provider is asked for
 * its value only at the moment its field is set, so nothing is taken from any provider before
 * injectMembers runs.
 */
package mobi.garlavel.profile.mycomments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.binders.mycomment.MyCommentBinder;
import mobi.garlavel.comments.dialogs.CommentsBottomSheetDialogController;
import mobi.garlavel.comments.dialogs.CommentsDeleteDialogController;
import mobi.garlavel.comments.resources.ThumbResourceHelper;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.cache.orm.MyCommentedOrmRepository;
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment_MembersInjector;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
public final class MyCommentsFragment_MembersInjector implements MembersInjector<MyCommentsFragment> {
  /**
   * Each provider field pairs with exactly one setter call in injectMembers and is read nowhere
   * else in this class.
   */
  private final Provider<ToolbarController> toolbarController;

  /**
   * Two providers share the type FragmentViewStatesHolderImpl. This one feeds
   * ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder, while
   * fragmentViewStatesHolderImpl below feeds
   * CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl, so the
   * fragment receives two separately obtained values of the same type.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;

  private final Provider<ReportHelper> reportHelper;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImpl;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<MenuCacheRepository> menuCacheRepository;

  private final Provider<NavigationControllerProxy> navigationControllerProxy;

  private final Provider<CommentsBottomSheetDialogController> commentsBottomSheetDialogController;

  private final Provider<CommentsDeleteDialogController> commentsDeleteDialogController;

  /**
   * Its value ends up in the fragment's field mRepository, not in a field named after this
   * provider.
   */
  private final Provider<MyCommentedOrmRepository> myCommentedOrmRepository;

  private final Provider<GarlaVelContentRepository> contentRepository;

  private final Provider<ThumbResourceHelper> thumbResourceHelper;

  private final Provider<MyCommentBinder> myCommentBinder;

  private final Provider<CommentsEventsManager> commentsEventsManager;

  private final Provider<AuthSessionManager> authSessionManager;

  /**
   * Stores the providers without calling them, so building the injector obtains no dependencies
   * yet. Arguments are positional, and fragmentViewStatesHolder and fragmentViewStatesHolderImpl
   * share one type: swapping them still compiles and would silently route each value to the other
   * field.
   */
  public MyCommentsFragment_MembersInjector(Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<ReportHelper> reportHelper, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImpl,
      Provider<ProfileProvider> profileProvider, Provider<MenuCacheRepository> menuCacheRepository,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<CommentsBottomSheetDialogController> commentsBottomSheetDialogController,
      Provider<CommentsDeleteDialogController> commentsDeleteDialogController,
      Provider<MyCommentedOrmRepository> myCommentedOrmRepository,
      Provider<GarlaVelContentRepository> contentRepository,
      Provider<ThumbResourceHelper> thumbResourceHelper, Provider<MyCommentBinder> myCommentBinder,
      Provider<CommentsEventsManager> commentsEventsManager,
      Provider<AuthSessionManager> authSessionManager) {
    this.toolbarController = toolbarController;
    this.fragmentViewStatesHolder = fragmentViewStatesHolder;
    this.reportHelper = reportHelper;
    this.fragmentViewStatesHolderImpl = fragmentViewStatesHolderImpl;
    this.profileProvider = profileProvider;
    this.menuCacheRepository = menuCacheRepository;
    this.navigationControllerProxy = navigationControllerProxy;
    this.commentsBottomSheetDialogController = commentsBottomSheetDialogController;
    this.commentsDeleteDialogController = commentsDeleteDialogController;
    this.myCommentedOrmRepository = myCommentedOrmRepository;
    this.contentRepository = contentRepository;
    this.thumbResourceHelper = thumbResourceHelper;
    this.myCommentBinder = myCommentBinder;
    this.commentsEventsManager = commentsEventsManager;
    this.authSessionManager = authSessionManager;
  }

  /**
   * Static factory that forwards its arguments, in the same order, to the constructor and hands
   * the injector back as the MembersInjector interface.
   */
  public static MembersInjector<MyCommentsFragment> create(
      Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<ReportHelper> reportHelper, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImpl,
      Provider<ProfileProvider> profileProvider, Provider<MenuCacheRepository> menuCacheRepository,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<CommentsBottomSheetDialogController> commentsBottomSheetDialogController,
      Provider<CommentsDeleteDialogController> commentsDeleteDialogController,
      Provider<MyCommentedOrmRepository> myCommentedOrmRepository,
      Provider<GarlaVelContentRepository> contentRepository,
      Provider<ThumbResourceHelper> thumbResourceHelper, Provider<MyCommentBinder> myCommentBinder,
      Provider<CommentsEventsManager> commentsEventsManager,
      Provider<AuthSessionManager> authSessionManager) {
    return new MyCommentsFragment_MembersInjector(toolbarController, fragmentViewStatesHolder, reportHelper, fragmentViewStatesHolderImpl, profileProvider, menuCacheRepository, navigationControllerProxy, commentsBottomSheetDialogController, commentsDeleteDialogController, myCommentedOrmRepository, contentRepository, thumbResourceHelper, myCommentBinder, commentsEventsManager, authSessionManager);
  }

  @Override
  public void injectMembers(MyCommentsFragment instance) {
    // These setters live on other generated injectors that accept this fragment, so the toolbar,
    // feed-adapter and profile-grid fields are all written before any field this class owns.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelper.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImpl.get());
    ProfileFeedGridFragment_MembersInjector.injectMProfileProvider(instance, profileProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectMMenuCacheRepository(instance, menuCacheRepository.get());
    ProfileFeedGridFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxy.get());
    // From here on the setters are this class's own and write fields declared directly on
    // MyCommentsFragment.
    injectMCommentsBottomSheetDialogController(instance, commentsBottomSheetDialogController.get());
    injectMCommentsDeleteDialogController(instance, commentsDeleteDialogController.get());
    injectMRepository(instance, myCommentedOrmRepository.get());
    injectMContentRepository(instance, contentRepository.get());
    injectMThumbResourceHelper(instance, thumbResourceHelper.get());
    injectMMyCommentBinder(instance, myCommentBinder.get());
    injectMCommentsEventsManager(instance, commentsEventsManager.get());
    injectMAuthSessionManager(instance, authSessionManager.get());
  }

  /**
   * Each static setter assigns its argument straight to the field named in the annotation, with no
   * null check. The field must therefore be reachable from this package. A null instance throws
   * NullPointerException on the assignment, while a null value is stored as is.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.mycomments.MyCommentsFragment.mCommentsBottomSheetDialogController")
  public static void injectMCommentsBottomSheetDialogController(MyCommentsFragment instance,
      CommentsBottomSheetDialogController mCommentsBottomSheetDialogController) {
    instance.mCommentsBottomSheetDialogController = mCommentsBottomSheetDialogController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.mycomments.MyCommentsFragment.mCommentsDeleteDialogController")
  public static void injectMCommentsDeleteDialogController(MyCommentsFragment instance,
      CommentsDeleteDialogController mCommentsDeleteDialogController) {
    instance.mCommentsDeleteDialogController = mCommentsDeleteDialogController;
  }

  /**
   * The setter and field are named mRepository, whereas the provider and constructor argument are
   * myCommentedOrmRepository, so this call list is the only place that links the two.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.mycomments.MyCommentsFragment.mRepository")
  public static void injectMRepository(MyCommentsFragment instance,
      MyCommentedOrmRepository mRepository) {
    instance.mRepository = mRepository;
  }

  /**
   * Receives the value from the provider named contentRepository.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.mycomments.MyCommentsFragment.mContentRepository")
  public static void injectMContentRepository(MyCommentsFragment instance,
      GarlaVelContentRepository mContentRepository) {
    instance.mContentRepository = mContentRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.mycomments.MyCommentsFragment.mThumbResourceHelper")
  public static void injectMThumbResourceHelper(MyCommentsFragment instance,
      ThumbResourceHelper mThumbResourceHelper) {
    instance.mThumbResourceHelper = mThumbResourceHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.mycomments.MyCommentsFragment.mMyCommentBinder")
  public static void injectMMyCommentBinder(MyCommentsFragment instance,
      MyCommentBinder mMyCommentBinder) {
    instance.mMyCommentBinder = mMyCommentBinder;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.mycomments.MyCommentsFragment.mCommentsEventsManager")
  public static void injectMCommentsEventsManager(MyCommentsFragment instance,
      CommentsEventsManager mCommentsEventsManager) {
    instance.mCommentsEventsManager = mCommentsEventsManager;
  }

  /**
   * Last setter in the sequence, so it runs only after every other field, including those set by
   * the other injectors, has been written.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.mycomments.MyCommentsFragment.mAuthSessionManager")
  public static void injectMAuthSessionManager(MyCommentsFragment instance,
      AuthSessionManager mAuthSessionManager) {
    instance.mAuthSessionManager = mAuthSessionManager;
  }
}
