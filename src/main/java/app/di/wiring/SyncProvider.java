package app.di.wiring;

import app.provider3.Providers;
import app.config.usecase.GetConfigUseCase;
import factories.GetConfigProvider;
import app.data.repository.WeightHistoryProvider;
import data.api.services.AccountApi;
import app.injection.presenter.DeleteHistoryRecordUseCase;

import js.d_2;

import xs.a_2;

/**
 * Kind 0 needs a GetConfigProvider source and kind 1 a WeightHistoryProvider; the concrete-type
 * casts fail if they are mismatched.
 */
public final class SyncProvider implements d_2 {
    public final a_2 dependencyProvider;
    public final d_2 sourceProvider;
    public final int kind;

    public SyncProvider(a_2 lazy, d_2 provider, int i10) {
        this.kind = i10;
        this.dependencyProvider = lazy;
        this.sourceProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The casts take the config use case from the concrete provider and the Providers
                // value from the lazy dependency.
                return new GetConsultationsCoachUseCase((Providers) this.dependencyProvider.get(), (GetConfigUseCase) ((GetConfigProvider) this.sourceProvider).get());
            default:
                return new DeleteHistoryRecordUseCase((Providers) this.dependencyProvider.get(), (AccountApi) ((WeightHistoryProvider) this.sourceProvider).get());
        }
    }
}
