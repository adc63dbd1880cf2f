/*
 * Assembles a new RegisterAndAcknowledgeAnonymousPurchaseUseCase on each get() from seven
 * dependencies. Three come from Dagger Lazy holders: Providers, AppSettings and Analytics. The
 * other four are fetched from provider objects whose results are cast to the consume,
 * anonymous-register, upsell-register and acknowledge use cases. Any of those casts throws
 * ClassCastException during get(), not at construction.
 */
package purchase;

import analytics.Analytics;
import app.settings3.AppSettings;
import billing.usecases.AcknowledgePurchaseUseCase;
import billing.usecases.ConsumeProductUseCase;
import billingusecases.UpsellPurchaseProvider;
import app.domain.usecase.ChallengeSync;
import javax.inject.Provider;
import dagger.Lazy;
import learn.SwitchProviderFactoryZ;
import learn.WeightRepo;
import app.provider3.Providers;
import payment.registration.usecases.RegisterAnonymousPurchaseUseCase;
import payment.registration.usecases.RegisterAnonymousUpsellPurchaseUseCase;

public final class ScreenProviderFactory implements Provider {
    public final Lazy<AppSettings> accountProvider;
    public final WeightRepo configProvider;
    public final ChallengeSync presenterProvider;
    public final SwitchProviderFactoryZ routerProvider;
    public final Lazy<Analytics> subscriptionProvider;
    public final UpsellPurchaseProvider userProvider;
    public final Lazy<Providers> viewProvider;

    /**
     * The field names do not describe their contents: lazy fills viewProvider (Providers), lazy2
     * fills accountProvider (AppSettings), lazy3 fills subscriptionProvider (Analytics), and the
     * last four parameters go to routerProvider, presenterProvider, userProvider and
     * configProvider in that order.
     */
    public ScreenProviderFactory(Lazy lazy, Lazy lazy2, Lazy lazy3, SwitchProviderFactoryZ switchProviderFactoryZ, ChallengeSync challengeSync, UpsellPurchaseProvider upsellPurchaseProvider, WeightRepo weightRepo) {
        this.viewProvider = lazy;
        this.accountProvider = lazy2;
        this.subscriptionProvider = lazy3;
        this.routerProvider = switchProviderFactoryZ;
        this.presenterProvider = challengeSync;
        this.userProvider = upsellPurchaseProvider;
        this.configProvider = weightRepo;
    }

    @Override
    public final Object get() {
        Providers providers = this.viewProvider.get();
        AppSettings appSettings = this.accountProvider.get();
        Analytics analytics = this.subscriptionProvider.get();
        // Each of these four calls may build a new object, depending on what that provider's get()
        // does.
        ConsumeProductUseCase consumeProductUseCase = (ConsumeProductUseCase) this.routerProvider.get();
        RegisterAnonymousPurchaseUseCase registerAnonymousPurchaseUseCase = (RegisterAnonymousPurchaseUseCase) this.presenterProvider.get();
        RegisterAnonymousUpsellPurchaseUseCase registerAnonymousUpsellPurchaseUseCase = (RegisterAnonymousUpsellPurchaseUseCase) this.userProvider.get();
        AcknowledgePurchaseUseCase acknowledgePurchaseUseCase = (AcknowledgePurchaseUseCase) this.configProvider.get();
        // The argument order here must match the use case constructor: Providers, settings,
        // analytics, then consume, register, upsell-register and acknowledge.
        return new RegisterAndAcknowledgeAnonymousPurchaseUseCase(providers, appSettings, analytics, consumeProductUseCase, registerAnonymousPurchaseUseCase, registerAnonymousUpsellPurchaseUseCase, acknowledgePurchaseUseCase);
    }
}
