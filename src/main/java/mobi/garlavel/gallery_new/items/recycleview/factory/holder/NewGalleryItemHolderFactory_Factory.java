/*
 * Dagger factory for NewGalleryItemHolderFactory. It holds providers for four holder factories. On
 * each get() it pulls one instance from every provider and passes them to the constructor in a
 * fixed order. create wraps the providers, and newInstance builds directly from instances that are
 * already resolved.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, and no field keeps the built object.
 */
@SuppressWarnings("unchecked")
@DaggerGenerated
public final class NewGalleryItemHolderFactory_Factory implements Factory<NewGalleryItemHolderFactory> {
    private final Provider<NewGarlaVelViewHolderFactory> garlaVelViewHolderFactoryProvider;
    private final Provider<NewViewHolderFactory> viewHolderFactoryProvider;
    private final Provider<NewExtraViewHolderFactory> extraViewHolderFactoryProvider;
    private final Provider<NewExtraElementsViewHolderFactory> extraElementsViewHolderFactoryProvider;

    public NewGalleryItemHolderFactory_Factory(
            Provider<NewGarlaVelViewHolderFactory> garlaVelViewHolderFactoryProvider,
            Provider<NewViewHolderFactory> viewHolderFactoryProvider, Provider<NewExtraViewHolderFactory> extraViewHolderFactoryProvider,
            Provider<NewExtraElementsViewHolderFactory> extraElementsViewHolderFactoryProvider) {
        this.garlaVelViewHolderFactoryProvider = garlaVelViewHolderFactoryProvider;
        this.viewHolderFactoryProvider = viewHolderFactoryProvider;
        this.extraViewHolderFactoryProvider = extraViewHolderFactoryProvider;
        this.extraElementsViewHolderFactoryProvider = extraElementsViewHolderFactoryProvider;
    }

    @Override
    public NewGalleryItemHolderFactory get() {
        return newInstance(garlaVelViewHolderFactoryProvider.get(), viewHolderFactoryProvider.get(),
                extraViewHolderFactoryProvider.get(), extraElementsViewHolderFactoryProvider.get());
    }

    /**
     * Static entry point that only calls the constructor, with the four providers in the same
     * order.
     */
    public static NewGalleryItemHolderFactory_Factory create(
            Provider<NewGarlaVelViewHolderFactory> garlaVelViewHolderFactoryProvider,
            Provider<NewViewHolderFactory> viewHolderFactoryProvider, Provider<NewExtraViewHolderFactory> extraViewHolderFactoryProvider,
            Provider<NewExtraElementsViewHolderFactory> extraElementsViewHolderFactoryProvider) {
        return new NewGalleryItemHolderFactory_Factory(garlaVelViewHolderFactoryProvider, viewHolderFactoryProvider,
                extraViewHolderFactoryProvider, extraElementsViewHolderFactoryProvider);
    }

    /**
     * The argument order must match the NewGalleryItemHolderFactory constructor. All four types
     * differ, so a misplaced argument fails to compile instead of binding the wrong factory.
     */
    public static NewGalleryItemHolderFactory newInstance(NewGarlaVelViewHolderFactory garlaVelViewHolderFactory,
            NewViewHolderFactory viewHolderFactory, NewExtraViewHolderFactory extraViewHolderFactory,
            NewExtraElementsViewHolderFactory extraElementsViewHolderFactory) {
        return new NewGalleryItemHolderFactory(garlaVelViewHolderFactory, viewHolderFactory, extraViewHolderFactory, extraElementsViewHolderFactory);
    }
}
