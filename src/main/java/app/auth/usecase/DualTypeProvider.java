/*
 * Supplies one of two account use cases, chosen by the kind fixed at construction; both are given
 * the same two sources.
 */
package app.auth.usecase;

import data.api.services.AccountApi;
import app.injection.presenter.FetchWeightHistoryUseCase;
import app.provider3.Providers;
import javax.inject.Provider;
import dagger.Lazy;

public final class DualTypeProvider implements Provider {
    /**
     * This is a raw Lazy, so whatever it yields is cast to Providers in get().
     */
    public final Lazy inputProvider;
    public final int kind;
    public final javax.inject.Provider dependencyProvider;

    public DualTypeProvider(Lazy inputProvider, javax.inject.Provider dependencyProvider, int kind) {
        this.kind = kind;
        this.inputProvider = inputProvider;
        this.dependencyProvider = dependencyProvider;
    }

    // kind selects which use case is built.
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new UpdateEmailUseCase((Providers) this.inputProvider.get(), (AccountApi) this.dependencyProvider.get());
            default:
                // Any kind other than 0 lands here, so kind 1 and kind 7 both yield a
                // FetchWeightHistoryUseCase.
                return new FetchWeightHistoryUseCase((Providers) this.inputProvider.get(), (AccountApi) this.dependencyProvider.get());
        }
    }
}
