package app.injection;

import app.provider3.Providers;
import app.tracker.diary.DiaryDataSource;
import js.b_2;
import js.d_2;
import xs.a_2;

/**
 * Builds DownloadDataUseCase from a repository, a diary source and fresh new and old download use
 * cases.
 */
public final class CompositeModelFactory implements d_2 {
    public final a_2<Providers> repositoryProvider;
    public final b_2 userProvider;
    public final PrimaryModelFactory primaryFactory;
    public final SecondaryModelFactory secondaryFactory;

    public CompositeModelFactory(a_2 repositoryProvider, b_2 userProvider, PrimaryModelFactory primaryFactory, SecondaryModelFactory secondaryFactory) {

        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
    }


    @Override
    public final Object get() {
        // Each get calls both child factories, so every composite gets its own new and old use
        // case rather than shared ones.
        return new DownloadDataUseCase(this.repositoryProvider.get(), (DiaryDataSource) this.userProvider.get(), (DownloadDataNewUseCase) this.primaryFactory.get(), (DownloadDataOldUseCase) this.secondaryFactory.get());
    }
}
