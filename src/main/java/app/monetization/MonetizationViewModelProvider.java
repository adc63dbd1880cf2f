/*
 * Assembles a new MonetizationViewModel on each get from seventeen injected sources. The
 * constructor only stores them. get pulls one value from each source, casts it to the type the
 * view model expects and passes them in a fixed order. Field names mostly do not match what the
 * fields return, so the cast on each get line, not the name, tells what a field supplies. A source
 * yielding another type fails with ClassCastException when get runs, not at construction.
 */
package app.monetization;

import app.auth.usecase.PresenterProvider;
import app.auth.usecase.RegisterTempUserUseCase;
import app.chat.data.PromoAccessStateUseCaseFactory;
import app.config.usecase.IsOptionEnabledUseCase;
import app.config.usecase.ModuleFactory;
import app.domain.usecase.ChallengeSync;
import app.domain.usecase.StatsSync;
import app.locale.LocalizationProvider;
import app.settings3.AppSettings;
import app.split.usecase.SaveQuizResultUseCaseFactory;
import app.usecase.promo.CreatePromoAccessUserUseCase;
import app.usecase.promo.CreatePromoAccessUserUseCaseFactory;
import app.usecase.promo.IsPromoAccessAvailableUseCase;
import app.usecase.promo.IsPromoAccessAvailableUseCaseFactory;
import app.usecases.mealplan.Dispatcher;
import app.user.UserProfileFlow;
import app.wiring.SwitchingWiringProvider;
import analytics.Analytics;
import billing.usecases.ConnectBillingUseCase;
import billing.usecases.IsProductOwnedUseCase;
import feature.auth.usecase.IsFreeUserOrCreateUseCase;
import feature.auth.usecase.IsFreeUserOrCreateUseCaseFactory;
import feature.factory.GetProductAccessUseCase;
import feature.factory.SubscribePromoAccessStateUseCase;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import learn.NotesRepo;
import learn.SwitchProviderFactoryW0;
import monetization.usecase.GetQuizTypeUseCase;
import monetization.usecase.SetDisabledScreensUseCase;
import purchase.RegisterPurchasesOnSignUpUseCase;
import quiz.SaveQuizResultUseCase;
import dagger.Lazy;

public final class MonetizationViewModelProvider implements Provider {
    public final IsPromoAccessAvailableUseCaseFactory currencyProvider;
    public final SaveQuizResultUseCaseFactory billingDataProvider;
    public final CreatePromoAccessUserUseCaseFactory productProvider;
    public final NotesRepo paywallProvider;
    public final Dispatcher navigatorProvider;
    public final ChallengeSync configProvider;
    public final PromoAccessStateUseCaseFactory experimentProvider;
    public final ModuleFactory subscriptionRepository;
    public final PresenterProvider storeProvider;
    /**
     * purchaseHelper and priceFormatter share the type SwitchProviderFactoryW0. One feeds
     * IsOptionEnabledUseCase and the other GetQuizTypeUseCase, so swapping them in the constructor
     * call compiles but fails at the casts in get.
     */
    public final SwitchProviderFactoryW0 purchaseHelper;
    public final IsFreeUserOrCreateUseCaseFactory offersProvider;
    public final StatsSync resourceProvider;
    public final SwitchingWiringProvider analyticsTracker;
    /**
     * A DoubleCheck caches one instance, so every view model built here shares the same
     * LocalizationProvider.
     */
    public final DoubleCheck hostProvider;
    public final SwitchProviderFactoryW0 priceFormatter;
    /**
     * userProvider yields AppSettings and userPreferencesProvider yields Analytics. Both are raw
     * Lazy parameters, so only their position in the constructor call keeps them apart.
     */
    public final Lazy<AppSettings> userProvider;
    public final Lazy<Analytics> userPreferencesProvider;

    /**
     * Parameter order differs from field order, and each argument is stored under its own name.
     * Nothing is resolved until get.
     */
    public MonetizationViewModelProvider(NotesRepo paywallProvider, SwitchProviderFactoryW0 purchaseHelper, DoubleCheck hostProvider, SaveQuizResultUseCaseFactory billingDataProvider, ModuleFactory subscriptionRepository, SwitchProviderFactoryW0 priceFormatter, PresenterProvider storeProvider, StatsSync resourceProvider, SwitchingWiringProvider analyticsTracker, Lazy userPreferencesProvider, Lazy userProvider, IsFreeUserOrCreateUseCaseFactory offersProvider, ChallengeSync configProvider, IsPromoAccessAvailableUseCaseFactory currencyProvider, CreatePromoAccessUserUseCaseFactory productProvider, Dispatcher navigatorProvider, PromoAccessStateUseCaseFactory experimentProvider) {
        this.paywallProvider = paywallProvider;
        this.purchaseHelper = purchaseHelper;
        this.hostProvider = hostProvider;
        this.billingDataProvider = billingDataProvider;
        this.subscriptionRepository = subscriptionRepository;
        this.priceFormatter = priceFormatter;
        this.storeProvider = storeProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsTracker = analyticsTracker;
        this.userPreferencesProvider = userPreferencesProvider;
        this.userProvider = userProvider;
        this.offersProvider = offersProvider;
        this.configProvider = configProvider;
        this.currencyProvider = currencyProvider;
        this.productProvider = productProvider;
        this.navigatorProvider = navigatorProvider;
        this.experimentProvider = experimentProvider;
    }

    @Override
    public final Object get() {
        // Sources are pulled one get each, in the view model's parameter order; one that throws
        // stops the build before any view model exists.
        SetDisabledScreensUseCase setDisabledScreensUseCase = (SetDisabledScreensUseCase) this.paywallProvider.get();
        app.config.usecase.IsOptionEnabledUseCase appMetrica = (app.config.usecase.IsOptionEnabledUseCase) this.purchaseHelper.get();
        LocalizationProvider localizationProvider = (LocalizationProvider) this.hostProvider.get();
        SaveQuizResultUseCase saveQuizResultUseCase = (SaveQuizResultUseCase) this.billingDataProvider.get();
        UserProfileFlow itemTypeDecider = (UserProfileFlow) this.subscriptionRepository.get();
        GetQuizTypeUseCase configRemoteSource = (GetQuizTypeUseCase) this.priceFormatter.get();
        RegisterTempUserUseCase userRepository = (RegisterTempUserUseCase) this.storeProvider.get();
        IsProductOwnedUseCase billingRepository = (IsProductOwnedUseCase) this.resourceProvider.get();
        RegisterPurchasesOnSignUpUseCase purchaseNotificationsProvider = (RegisterPurchasesOnSignUpUseCase) this.analyticsTracker.get();
        // These two are Lazy, so the first get creates their values and later view models from
        // this provider reuse them.
        Analytics uniwellPreferences = this.userPreferencesProvider.get();
        AppSettings oldAuth2Preferences = this.userProvider.get();
        IsFreeUserOrCreateUseCase isFreeUserOrCreateUseCase = (IsFreeUserOrCreateUseCase) this.offersProvider.get();
        ConnectBillingUseCase amplitudeProvider = (ConnectBillingUseCase) this.configProvider.get();
        IsPromoAccessAvailableUseCase purchaseRepository = (IsPromoAccessAvailableUseCase) this.currencyProvider.get();
        CreatePromoAccessUserUseCase purchaseInfoRepository = (CreatePromoAccessUserUseCase) this.productProvider.get();
        GetProductAccessUseCase validationOfferRepository = (GetProductAccessUseCase) this.navigatorProvider.get();
        SubscribePromoAccessStateUseCase importantDateHolder = (SubscribePromoAccessStateUseCase) this.experimentProvider.get();
        // Arguments must follow the view model's parameter order. Local names such as appMetrica
        // or amplitudeProvider differ from their types, so go by the declared type when reordering
        // or adding one.
        MonetizationViewModel viewModel = new MonetizationViewModel(setDisabledScreensUseCase, appMetrica, localizationProvider, saveQuizResultUseCase, itemTypeDecider, configRemoteSource, userRepository, billingRepository, purchaseNotificationsProvider, uniwellPreferences, oldAuth2Preferences, isFreeUserOrCreateUseCase, amplitudeProvider, purchaseRepository, purchaseInfoRepository, validationOfferRepository, importantDateHolder);
        return viewModel;
    }
}
