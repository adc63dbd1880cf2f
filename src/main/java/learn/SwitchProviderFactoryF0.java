/*
 * Returns a new GetLessonUseCase for switchingId 0 and a new PurchaseProductUseCase for any other
 * id, resolving both providers on each get().
 */
package learn;

import app.data.source.UserDataSource;
import app.provider3.Providers;
import billing.BillingRepository;
import billing.usecases.PurchaseProductUseCase;

public final class SwitchProviderFactoryF0 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryF0(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetLessonUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            // The default reverses the roles: the first provider must yield a BillingRepository
            // and the second the Providers, whereas id 0 expects Providers first.
            default:
                return new PurchaseProductUseCase((BillingRepository) this.firstProvider.get(), (Providers) this.secondProvider.get());
        }
    }
}
