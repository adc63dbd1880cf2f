/*
 * Produces a UnitSystem from six injected sources whenever get() is called. Five are concrete
 * provider classes held directly, and one is a Dagger Lazy. The constructor only stores them, in
 * an order that differs from the UnitSystem argument order, so nothing is resolved before get().
 */
package app.auth.usecase;

import app.provider3.Providers;
import data.api.services.AccountApi;
import app.data.repository.WeightHistoryProvider;
import app.push.GetUserIdUseCase;
import app.push.PushNotificationsAllowedUseCase;
import monetization.usecase.GetQuizTypeUseCase;
import monetization.usecase.GetSavedDeepLinkUseCase;
import learn.SwitchProviderFactoryW0;
import learn.SwitchProviderA;
import learn.SwitchProviderD;
import productaccess.local.AuthProvider;
import javax.inject.Provider;
import dagger.Lazy;

public final class PresenterProvider implements Provider {
    public final WeightHistoryProvider contextProvider;
    public final AuthProvider presenterProvider;
    public final Lazy<Providers> appProvider;
    public final SwitchProviderA adapterProvider;
    public final SwitchProviderFactoryW0 viewProvider;
    public final SwitchProviderD bindingProvider;

    public PresenterProvider(WeightHistoryProvider contextProvider, SwitchProviderFactoryW0 viewProvider, SwitchProviderA adapterProvider, AuthProvider presenterProvider, SwitchProviderD bindingProvider, Lazy<Providers> appProvider) {
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
        this.bindingProvider = bindingProvider;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the parameter order shown by the casts, with AccountApi first and
        // Providers last. Each cast checks at run time that its source yielded the expected type.
        return new UnitSystem((AccountApi) this.contextProvider.get(), (GetQuizTypeUseCase) this.viewProvider.get(), (GetUserIdUseCase) this.adapterProvider.get(), (GetSavedDeepLinkUseCase) this.presenterProvider.get(), (PushNotificationsAllowedUseCase) this.bindingProvider.get(), (Providers) this.appProvider.get());
    }
}
