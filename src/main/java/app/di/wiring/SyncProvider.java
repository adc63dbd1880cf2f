/*
 * Builds either a consultations-coach use case or a history-deletion use case on each get() call,
 * picked by kind. In both branches the first provider supplies Providers, and the Factory supplies
 * the second argument, cast to GetConfigUseCase or to AccountApi.
 */
package app.di.wiring;

import app.provider3.Providers;
import app.config.usecase.GetConfigUseCase;
import data.api.services.AccountApi;
import app.injection.presenter.DeleteHistoryRecordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncProvider implements Factory {
    public final Provider dependencyProvider;
    public final Factory sourceProvider;
    public final int kind;

    public SyncProvider(Provider lazy, Factory provider, int i10) {
        this.kind = i10;
        this.dependencyProvider = lazy;
        this.sourceProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new GetConsultationsCoachUseCase((Providers) this.dependencyProvider.get(), (GetConfigUseCase) this.sourceProvider.get());
            default:
                // Every non-zero kind reaches this branch, so sourceProvider must then yield an
                // AccountApi.
                return new DeleteHistoryRecordUseCase((Providers) this.dependencyProvider.get(), (AccountApi) this.sourceProvider.get());
        }
    }
}
