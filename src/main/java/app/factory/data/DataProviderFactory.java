/*
 * Builds one of two objects on each get(), chosen by kind. Kind 0 combines the Providers from
 * sourceProvider with a DiaryDataSource from delegate into a FastingViewModel. Any other kind
 * combines them with an AccountApi from delegate into a GenerateProfileUseCase. Both providers are
 * asked again on every call, and this class keeps no instance of its own.
 */
package app.factory.data;

import app.data.repository.WeightHistoryProvider;

import app.injection.presenter.GenerateProfileUseCase;

import app.provider3.Providers;

import app.tracker.diary.DiaryDataSource;

import data.api.services.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataProviderFactory implements Factory {

    /**
     * Chooses the branch in get(): 0 builds the fasting object, and every other value falls to the
     * default branch.
     */
    public final int kind;
    public final Provider sourceProvider;      // Providers
    /**
     * Declared as Factory, but get() casts it to a concrete provider type that depends on kind:
     * WeightHistoryProvider outside kind 0. A provider of the wrong type for the kind throws
     * ClassCastException.
     */
    public final Factory delegate;


    public DataProviderFactory(Provider sourceProvider, Factory delegate, int kind) {
        this.kind = kind;
        this.sourceProvider = sourceProvider;
        this.delegate = delegate;
    }

    @Override 
    public Object get() {
        switch (kind) {
            case 0: { // Fasting
                Providers providers = (Providers) sourceProvider.get();
                // delegate must be a dagger.internal.Provider when kind is 0, or this cast throws.
                DiaryDataSource ds = (DiaryDataSource) ((dagger.internal.Provider) delegate).get();
                return new FastingViewModel(providers, ds);
            }

            default: { // AccountApi
                Providers providers = (Providers) sourceProvider.get();
                AccountApi api       = (AccountApi) ((WeightHistoryProvider) delegate).get();
                return new GenerateProfileUseCase(providers, api);
            }
        }
    }

}
