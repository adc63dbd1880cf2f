/*
 * Builds a DownloadDataUseCase on each get(). It takes a Providers repository and a
 * DiaryDataSource from two providers, and asks the two sibling factories for the new and old
 * download use cases, so every call gets fresh instances from those factories.
 */
package app.injection;

import app.provider3.Providers;
import app.tracker.diary.DiaryDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompositeModelFactory implements Factory {
    public final Provider<Providers> repositoryProvider;
    public final dagger.internal.Provider userProvider;
    public final PrimaryModelFactory primaryFactory;
    public final SecondaryModelFactory secondaryFactory;

    public CompositeModelFactory(Provider repositoryProvider, dagger.internal.Provider userProvider, PrimaryModelFactory primaryFactory, SecondaryModelFactory secondaryFactory) {

        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
    }


    @Override
    public final Object get() {
        // The casts follow from the raw provider and factory types. A value of any other type
        // fails here with a ClassCastException.
        return new DownloadDataUseCase(this.repositoryProvider.get(), (DiaryDataSource) this.userProvider.get(), (DownloadDataNewUseCase) this.primaryFactory.get(), (DownloadDataOldUseCase) this.secondaryFactory.get());
    }
}
