package app.factory.data;

import app.data.repository.WeightHistoryProvider;

import app.injection.presenter.GenerateProfileUseCase;

import app.provider3.Providers;

import app.tracker.diary.DiaryDataSource;

import data.api.services.AccountApi;

import js.b_2;
import js.d_2;

import xs.a_2;

/**
 * Two-way factory selected by kind; both branches take Providers from sourceProvider, and only the
 * type expected from delegate differs.
 */
public final class DataProviderFactory implements d_2 {

    public final int kind;
    public final a_2 sourceProvider;      // Providers
    public final d_2 delegate;


    public DataProviderFactory(a_2 sourceProvider, d_2 delegate, int kind) {
        this.kind = kind;
        this.sourceProvider = sourceProvider;
        this.delegate = delegate;
    }

    @Override 
    public Object get() {
        switch (kind) {
            case 0: { // Fasting
                Providers providers = (Providers) sourceProvider.get();
                // delegate must be a b_2 when kind is 0, or this cast throws.
                DiaryDataSource ds = (DiaryDataSource) ((b_2) delegate).get();
                return new FastingViewModel(providers, ds);
            }

            // Any kind other than 0 lands here, and delegate must then be a WeightHistoryProvider.
            default: { // AccountApi
                Providers providers = (Providers) sourceProvider.get();
                AccountApi api       = (AccountApi) ((WeightHistoryProvider) delegate).get();
                return new GenerateProfileUseCase(providers, api);
            }
        }
    }

}
