/*
 * Assembles a new RegisterAndAcknowledgePurchaseUseCase on each get() call. The consume, register
 * and acknowledge use cases come from three providers whose results are cast. AppSettings and
 * Providers come from Dagger Lazy holders. ScreenRootProviderFactory calls this class for every
 * update use case it builds.
 */
package purchase;

import app.settings3.AppSettings;
import billing.usecases.AcknowledgePurchaseUseCase;
import billing.usecases.ConsumeProductUseCase;
import javax.inject.Provider;
import dagger.Lazy;
import learn.SwitchProviderFactoryZ;
import app.provider3.Providers;
import payment.registration.usecases.RegisterPurchaseUseCase;

public final class ScreenViewProviderFactory implements Provider {
    public final Lazy<AppSettings> accountProvider;
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider presenterProvider;
    public final SwitchProviderFactoryZ routerProvider;
    public final Lazy<Providers> userProvider;

    /**
     * The parameter names do not match the casts in get(): reminderScheduler must yield a
     * RegisterPurchaseUseCase and weightRepo must yield an AcknowledgePurchaseUseCase. lazy
     * supplies AppSettings and lazy2 supplies Providers.
     */
    public ScreenViewProviderFactory(SwitchProviderFactoryZ switchProviderFactoryZ, javax.inject.Provider reminderScheduler, javax.inject.Provider weightRepo, Lazy lazy, Lazy lazy2) {
        this.routerProvider = switchProviderFactoryZ;
        this.presenterProvider = reminderScheduler;
        this.configProvider = weightRepo;
        this.accountProvider = lazy;
        this.userProvider = lazy2;
    }

    @Override
    public final Object get() {
        // The three provider results are fetched in constructor order; a provider of the wrong
        // type throws ClassCastException here rather than at construction.
        ConsumeProductUseCase consumeProductUseCase = (ConsumeProductUseCase) this.routerProvider.get();
        RegisterPurchaseUseCase registerPurchaseUseCase = (RegisterPurchaseUseCase) this.presenterProvider.get();
        AcknowledgePurchaseUseCase acknowledgePurchaseUseCase = (AcknowledgePurchaseUseCase) this.configProvider.get();
        AppSettings appSettings = this.accountProvider.get();
        Providers providers = this.userProvider.get();
        return new RegisterAndAcknowledgePurchaseUseCase(consumeProductUseCase, registerPurchaseUseCase, acknowledgePurchaseUseCase, appSettings, providers);
    }
}
