/*
 * Supplies the MVIKotlin StoreFactory from the static AppModule.provideStoreFactory, so the class
 * needs neither a module instance nor any input.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

public final class StoreFactoryFactory implements Factory<StoreFactory> {
    public StoreFactoryFactory() {
    }

    @Override
    public StoreFactory get() {
        return provideStoreFactory();
    }

    public static StoreFactoryFactory create() {
        return new StoreFactoryFactory();
    }

    /**
     * A null from the module raises NullPointerException.
     */
    public static StoreFactory provideStoreFactory() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideStoreFactory());
    }
}
