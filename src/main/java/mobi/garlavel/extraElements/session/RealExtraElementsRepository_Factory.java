/*
 * Supplies RealExtraElementsRepository instances to the injection graph. It holds one Provider for
 * each of the six constructor dependencies: the extra-element, explore-item, chat and
 * comment-cache DAOs plus the explore-item and comment mappers. get() resolves all six providers
 * and passes the results to newInstance, which calls the constructor directly. create is the
 * static entry point that builds the factory from the providers. Apart from those providers the
 * factory keeps no state.
 */
package mobi.garlavel.extraElements.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.data.entity_new.mapper.CommentMapper;
import mobi.garlavel.domain.mappers.ExploreItemEntityMapper;
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao;
import mobi.garlavel.orm.dao.CommentCacheEntityDao;
import mobi.garlavel.orm.dao.ExploreItemsDao;
import mobi.garlavel.orm.dao.ExtraElementDao;

@DaggerGenerated
public final class RealExtraElementsRepository_Factory implements Factory<RealExtraElementsRepository> {
  /**
   * The six providers are stored unresolved, so no dependency is looked up until get() runs. Their
   * order matches the repository constructor's parameter order.
   */
  private final Provider<ExtraElementDao> extraElementDaoProvider;

  private final Provider<ExploreItemEntityMapper> exploreItemEntityMapperProvider;

  private final Provider<ExploreItemsDao> exploreItemsDaoProvider;

  private final Provider<ChatEntityDao> chatEntityDaoProvider;

  private final Provider<CommentMapper> commentMapperProvider;

  private final Provider<CommentCacheEntityDao> commentCacheEntityDaoProvider;

  public RealExtraElementsRepository_Factory(Provider<ExtraElementDao> extraElementDaoProvider,
      Provider<ExploreItemEntityMapper> exploreItemEntityMapperProvider,
      Provider<ExploreItemsDao> exploreItemsDaoProvider,
      Provider<ChatEntityDao> chatEntityDaoProvider,
      Provider<CommentMapper> commentMapperProvider,
      Provider<CommentCacheEntityDao> commentCacheEntityDaoProvider) {
    this.extraElementDaoProvider = extraElementDaoProvider;
    this.exploreItemEntityMapperProvider = exploreItemEntityMapperProvider;
    this.exploreItemsDaoProvider = exploreItemsDaoProvider;
    this.chatEntityDaoProvider = chatEntityDaoProvider;
    this.commentMapperProvider = commentMapperProvider;
    this.commentCacheEntityDaoProvider = commentCacheEntityDaoProvider;
  }

  @Override
  public RealExtraElementsRepository get() {
    // Every call resolves every provider again, in constructor order. Whether two calls yield the
    // same repository or share dependencies therefore depends on the scopes of the bindings behind
    // the providers, not on this factory.
    return newInstance(extraElementDaoProvider.get(), exploreItemEntityMapperProvider.get(), exploreItemsDaoProvider.get(), chatEntityDaoProvider.get(), commentMapperProvider.get(), commentCacheEntityDaoProvider.get());
  }

  public static RealExtraElementsRepository_Factory create(
      Provider<ExtraElementDao> extraElementDaoProvider,
      Provider<ExploreItemEntityMapper> exploreItemEntityMapperProvider,
      Provider<ExploreItemsDao> exploreItemsDaoProvider,
      Provider<ChatEntityDao> chatEntityDaoProvider,
      Provider<CommentMapper> commentMapperProvider,
      Provider<CommentCacheEntityDao> commentCacheEntityDaoProvider) {
    return new RealExtraElementsRepository_Factory(extraElementDaoProvider, exploreItemEntityMapperProvider, exploreItemsDaoProvider, chatEntityDaoProvider, commentMapperProvider, commentCacheEntityDaoProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build a repository without providers.
   * get() also routes through here, so construction happens in one place.
   */
  public static RealExtraElementsRepository newInstance(ExtraElementDao extraElementDao,
      ExploreItemEntityMapper exploreItemEntityMapper, ExploreItemsDao exploreItemsDao,
      ChatEntityDao chatEntityDao, CommentMapper commentMapper,
      CommentCacheEntityDao commentCacheEntityDao) {
    return new RealExtraElementsRepository(extraElementDao, exploreItemEntityMapper, exploreItemsDao, chatEntityDao, commentMapper, commentCacheEntityDao);
  }
}
