/*
 * Builds ShareController instances for Dagger. get() pulls one value from each of four providers
 * and passes them to newInstance, which calls the ShareController constructor directly. The fields
 * are declared in alphabetical order, while every call passes the values in the constructor's
 * order: analytics, link, content, comment. This class caches nothing.
 */
package mobi.garlavel.social.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;

@DaggerGenerated
public final class ShareController_Factory implements Factory<ShareController> {
    /**
     * Each provider is read only in get(), so its value is fetched anew for every ShareController
     * built.
     */
    private final Provider<CommentShareDataProvider.Factory> commentShareDataProviderFactoryProvider;

    private final Provider<ContentShareDataProvider.Factory> contentShareDataProviderFactoryProvider;

    private final Provider<InnerAnalytic> innerAnalyticProvider;

    private final Provider<LinkShareDataProvider.Factory> linkShareDataProviderFactoryProvider;

    public ShareController_Factory(
            Provider<InnerAnalytic> innerAnalyticProvider,
            Provider<LinkShareDataProvider.Factory> linkShareDataProviderFactoryProvider,
            Provider<ContentShareDataProvider.Factory> contentShareDataProviderFactoryProvider,
            Provider<CommentShareDataProvider.Factory> commentShareDataProviderFactoryProvider) {
        this.innerAnalyticProvider = innerAnalyticProvider;
        this.linkShareDataProviderFactoryProvider = linkShareDataProviderFactoryProvider;
        this.contentShareDataProviderFactoryProvider = contentShareDataProviderFactoryProvider;
        this.commentShareDataProviderFactoryProvider = commentShareDataProviderFactoryProvider;
    }

    /**
     * Static entry point that stores the four providers and resolves none of them until get() is
     * called.
     */
    public static ShareController_Factory create(
            Provider<InnerAnalytic> innerAnalyticProvider,
            Provider<LinkShareDataProvider.Factory> linkShareDataProviderFactoryProvider,
            Provider<ContentShareDataProvider.Factory> contentShareDataProviderFactoryProvider,
            Provider<CommentShareDataProvider.Factory> commentShareDataProviderFactoryProvider) {
        return new ShareController_Factory(innerAnalyticProvider, linkShareDataProviderFactoryProvider, contentShareDataProviderFactoryProvider, commentShareDataProviderFactoryProvider);
    }

    /**
     * Each call creates a new ShareController; whether the four dependencies are shared between
     * calls depends only on what the providers return.
     */
    @Override
    public ShareController get() {
        return newInstance(
                this.innerAnalyticProvider.get(),
                this.linkShareDataProviderFactoryProvider.get(),
                this.contentShareDataProviderFactoryProvider.get(),
                this.commentShareDataProviderFactoryProvider.get());
    }

    /**
     * Builds a ShareController from ready values without any provider, passing the arguments to
     * the constructor unchanged and in the same order.
     */
    public static ShareController newInstance(
            InnerAnalytic innerAnalytic,
            LinkShareDataProvider.Factory linkShareDataProviderFactory,
            ContentShareDataProvider.Factory contentShareDataProviderFactory,
            CommentShareDataProvider.Factory commentShareDataProviderFactory) {
        return new ShareController(innerAnalytic, linkShareDataProviderFactory, contentShareDataProviderFactory, commentShareDataProviderFactory);
    }
}
